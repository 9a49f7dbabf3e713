package com.solranor.kamps.database.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Scorer;
import com.solranor.core.data.interfaces.KampInterface;

import java.util.List;

/**
 * A persistent store of data about team scorers
 */
public interface ScorerRepository {

    List<Scorer> getScorersByKamp(KampInterface kamp);

    /**
     * The shown implementation returns false when the kamp is not already stored.
     */
    boolean saveScorersForKamp(List<Scorer> scorers, Kamp kamp);
}

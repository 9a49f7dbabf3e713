/*
 * Declares the phase operations a kamp needs: creating, saving, updating and resetting phases,
 * reading the current phase and its last update time, and storing the phase data that belongs to a
 * phase or a kamp.
 */
package com.solranor.kamps.database.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Phase;
import com.solranor.core.data.PhaseData;
import com.solranor.core.data.globoesporte.GloboesporteKampSchema;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;

import java.util.List;

public interface PhaseRepository {

    Phase savePhase(Phase p);
    PhaseInterface getCurrentPhase(KampInterface k);
    PhaseInterface updatePhase(PhaseInterface p);
    PhaseInterface createPhase(String name, int order, boolean roundRobin);
    boolean syncPhaseData(GloboesporteKampSchema schema, Phase phase, PhaseData phaseData);
    /**
     * Takes a whole list of phase data together with its Kamp and reports success as a boolean, as
     * the news and scorer save methods do.
     */
    boolean savePhaseDataForKamp(List<PhaseData> phaseDataList, Kamp k);
    int getPhaseIndex(Phase phase);
    long getLastPhaseUpdate(KampInterface k);
    PhaseInterface resetPhase(PhaseInterface p);
}

package com.solranor.kamps.database.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.interfaces.KampInterface;

import java.util.List;

/**
 * Read queries on Kamps the user follows.
 */
public interface KampQueries {

    /**
     * Returns all Kamps the user is following, unordered.
     */
    List<Kamp> getFollowedKamps();

    /**
     * Returns followed Kamps whose name differs from the given Kamp's name,
     * ordered by commonName ascending.
     */
    List<Kamp> findFollowedKampsNamed(KampInterface searchCriteria);
}

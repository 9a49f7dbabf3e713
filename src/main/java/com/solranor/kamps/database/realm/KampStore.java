package com.solranor.kamps.database.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.News;
import com.solranor.core.data.Phase;
import com.solranor.core.data.PhaseData;
import com.solranor.core.data.Scorer;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.simulado.KampSimulado;

import java.util.List;

/**
 * Storage for real and simulated Kamps. setCurrentKamp clears the old current flag before setting
 * the new one, and setFollowing hands the current selection on when the current Kamp is unfollowed
 * or the first Kamp is followed.
 */
public interface KampStore {

    /**
     * Returns the Kamp (or simulated Kamp) that matches the given interface,
     * or null if no match is found in persistent storage.
     */
    KampInterface resolveKamp(KampInterface kamp);

    /**
     * Looks up a Kamp (or simulated Kamp) by name.
     */
    KampInterface findKamp(String kampName, boolean shouldLoadSimulatedKamp);

    /**
     * Returns all simulated Kamps saved locally, sorted by save date descending.
     */
    List<KampSimulado> getSimulatedKamps();

    /**
     * Returns all phases belonging to the given Kamp.
     */
    List<Phase> getPhases(Kamp kamp);

    /**
     * Sets the following state for the given Kamp.
     * Postconditions: Kamp's following flag is updated
     * Side effects: sets new current Kamp if target is followed and none is current,
     * or picks another followed Kamp when the current one is unfollowed
     */
    void setFollowing(Kamp kamp, boolean shouldFollow);

    /**
     * Marks the Kamp with the given name as current.
     * Side effects: clears the current flag of the previously current Kamp
     */
    void setCurrentKamp(String kampName);

    /**
     * Inserts or updates the given Kamps in Realm asynchronously.
     */
    void saveKamps(List<Kamp> kamps);

    /**
     * Saves the phase data, scorers and news of the given Kamp.
     * @return true only if all three saves succeed
     */
    boolean isDataValid(List<PhaseData> phasedata, List<Scorer> scorers, List<News> news, Kamp kamp);

    /**
     * Finds the Kamp with the given name, or null.
     */
    Kamp findKampByName(String name);

    /** Returns all Kamps ordered by commonName ascending. */
    List<Kamp> getAllKamps();

    /** Returns the number of Kamps available in storage. */
    long countKamps();

    /** Returns the currently selected Kamp, or null if none is selected. */
    KampInterface getCurrentKamp();
}

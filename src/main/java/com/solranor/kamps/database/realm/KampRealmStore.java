/*
 * Persists and queries regular and simulated Kamps in the default Realm, opening a fresh instance
 * per call and closing it on return. Reads return detached copies via copyFromRealm, while writes
 * match records by name and update or insert them. setFollowing and setCurrentKamp work together
 * to keep the current and following flags consistent, and isDataValid delegates saving of phase
 * data, scorers and news to the three injected repositories.
 */
package com.solranor.kamps.database.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.News;
import com.solranor.core.data.Phase;
import com.solranor.core.data.PhaseData;
import com.solranor.core.data.Scorer;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.simulado.KampSimulado;

import io.realm.Realm;
import io.realm.Sort;

import app.logging.ErrorLogger;

import java.util.Collections;
import java.util.List;

public class KampRealmStore implements KampStore {

    private PhaseRepository phaseValidator;
    private ScorerRepository scorerValidator;
    private NewsRepository newsValidator;

    public KampRealmStore(PhaseRepository phaseValidator, ScorerRepository scorerValidator, NewsRepository newsValidator) {
        this.phaseValidator = phaseValidator;
        this.scorerValidator = scorerValidator;
        this.newsValidator = newsValidator;
    }

    // ─── CRUD ────────────────────────────────────────────────────────────────

    @Override
    public void saveKamps(List<Kamp> kamps) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The async transaction runs off the calling thread, so this method returns before the
            // writes land; each Kamp is matched by name and either copied in as new or updated in
            // place through copyFrom.
            realm.executeTransactionAsync(r -> {
                for (Kamp kamp : kamps) {
                    final Kamp kampObject = r.where(Kamp.class).equalTo("name", kamp.getName()).findFirst();
                    if (kampObject == null) {
                        r.copyToRealm(kamp);
                    } else {
                        kampObject.copyFrom(kamp);
                    }
                }
            });
        }
    }

    @Override
    public Kamp findKampByName(String kampName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Kamp kampRealm = realm.where(Kamp.class).equalTo("name", kampName).findFirst();
            // Null when no Kamp has that name; otherwise a detached copy that outlives the closed
            // Realm.
            return kampRealm != null ? realm.copyFromRealm(kampRealm) : null;
        }
    }

    @Override
    public long countKamps() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Kamp.class).count();
        }
    }

    @Override
    public KampInterface getCurrentKamp() {
        try (Realm realm = Realm.getDefaultInstance()) {
            Kamp kampRealm = realm.where(Kamp.class).equalTo("current", true).findFirst();
            return kampRealm != null ? realm.copyFromRealm(kampRealm) : null;
        }
    }

    @Override
    public List<Kamp> getAllKamps() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(Kamp.class)
                    .sort(new String[]{"commonName"}, new Sort[]{Sort.ASCENDING}).findAll());
        }
    }

    @Override
    public void setCurrentKamp(String kampName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Clearing the old flag before setting the new one means re-selecting the already
            // current Kamp leaves it flagged: with A current, setCurrentKamp("A") sets A false,
            // then true. An unknown name leaves no Kamp current.
            realm.executeTransaction(r -> {
                Kamp oldKamp = r.where(Kamp.class).equalTo("current", true).findFirst();
                if (oldKamp != null) oldKamp.setCurrentFlag(false);
                Kamp kamp = r.where(Kamp.class).equalTo("name", kampName).findFirst();
                if (kamp != null) kamp.setCurrentFlag(true);
            });
        }
    }

    @Override
    public void setFollowing(Kamp kamp, boolean follow) {
        // A single-element array lets the transaction lambda pass a name back out; null means the
        // current Kamp does not need to change.
        String[] nextCurrent = {null};

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Kamp realmKamp = r.where(Kamp.class).equalTo("name", kamp.getName()).findFirst();
                if (realmKamp != null) {
                    realmKamp.setFollowingFlag(follow);

                    // Unfollowing the current Kamp drops its current flag and looks for a
                    // replacement; since following was already set false above, the query cannot
                    // return this same Kamp. With A current and B followed, unfollowing A yields
                    // B; with none left, an empty string is recorded so the follow-up step still
                    // runs.
                    if (!follow && realmKamp.isCurrentSelected()) {
                        realmKamp.setCurrentFlag(false);
                        Kamp next = r.where(Kamp.class).equalTo("following", true).findFirst();
                        nextCurrent[0] = next == null ? "" : next.getName();
                    } else if (follow) {
                        Kamp cur = r.where(Kamp.class).equalTo("current", true).findFirst();
                        if (cur == null) nextCurrent[0] = realmKamp.getName();
                    }
                } else {
                    ErrorLogger.error("Could not find Kamp in Realm: %s", kamp);
                }
            });
        }
        // The current Kamp is changed in a separate transaction, only after the first one has
        // finished.
        if (nextCurrent[0] != null) {
            setCurrentKamp(nextCurrent[0]);
        }
    }

    @Override
    public KampInterface resolveKamp(KampInterface searchKamp) {
        if (searchKamp == null) {
            return null;
        } else {
            return findKamp(searchKamp.getName(), searchKamp.isSimulation());
        }
    }

    @Override
    public KampInterface findKamp(String name, boolean loadSimulado) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Simulated and regular Kamps are separate Realm classes, so a name stored only in the
            // other table yields null.
            if (loadSimulado) {
                KampSimulado kampSimulado = realm.where(KampSimulado.class).equalTo("name", name).findFirst();
                return kampSimulado != null ? realm.copyFromRealm(kampSimulado) : null;
            } else {
                Kamp kamp = realm.where(Kamp.class).equalTo("name", name).findFirst();
                return kamp != null ? realm.copyFromRealm(kamp) : null;
            }
        }
    }

    /**
     * The result is the AND of the three save results, so a single false makes the whole call
     * return false.
     */
    @Override
    public boolean isDataValid(List<PhaseData> phaseData, List<Scorer> scorers, List<News> news, Kamp kamp) {
        // Non-short-circuit: every save runs even if an earlier one fails
        return phaseValidator.savePhaseDataForKamp(phaseData, kamp)
                & scorerValidator.saveScorersForKamp(scorers, kamp)
                & newsValidator.addNewsToKamp(news, kamp);
    }

    // ─── Simulated Kamps ─────────────────────────────────────────────────────

    @Override
    public List<KampSimulado> getSimulatedKamps() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(KampSimulado.class)
                    .sort(new String[]{"saveSimulacaoDate"}, new Sort[]{Sort.DESCENDING}).findAll());
        }
    }

    @Override
    public List<Phase> getPhases(Kamp kamp) {
        // A null Kamp returns an empty immutable list without opening Realm.
        if (kamp == null) {
            return Collections.emptyList();
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(Phase.class).equalTo("kamp.name", kamp.getName()).findAll());
        }
    }
}

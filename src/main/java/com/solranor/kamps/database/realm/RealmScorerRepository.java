/*
 * Stores and reads Scorer records for each kamp through Realm's default instance. Reads skip
 * scorers ranked -1, sort by ranking and then by name, and return detached copies. A save first
 * looks up the kamp by name. Then, in one transaction, each scorer is attached to that kamp and to
 * the team returned by the StandingsRepository's upsertTeam, and is upserted by a five-field
 * match. Last, that kamp's scorers with lastSynced older than thirty minutes are deleted.
 */
package com.solranor.kamps.database.realm;

import app.util.DateUtils;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Scorer;
import com.solranor.core.data.interfaces.KampInterface;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import app.logging.ErrorLogger;

import java.util.Collections;
import java.util.List;

public class RealmScorerRepository implements ScorerRepository {

    /**
     * Used only for upsertTeam inside the write transaction, and receives that transaction's
     * Realm.
     */
    private final StandingsRepository store;

    public RealmScorerRepository(StandingsRepository store) {
        this.store = store;
    }

    @Override public List<Scorer> getScorersByKamp(KampInterface kamp) {

        // Collections.emptyList() is immutable, so callers cannot add to this result.
        if (kamp == null)
            return Collections.emptyList();

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Scorer> sq = realm.where(Scorer.class);
            sq.equalTo("kamp.name", kamp.getName());
            sq.notEqualTo("ranking", Integer.valueOf(-1));
            // Equal rankings fall back to name order; for example, two scorers ranked 1 come out
            // as "Ana" and then "Bruno".
            sq.sort(new String[] { "ranking", "name" }, new Sort[] {Sort.ASCENDING, Sort.ASCENDING});
            return realm.copyFromRealm(sq.findAll());
        }
    }


    @Override public boolean saveScorersForKamp(List<Scorer> scorers, Kamp k) {

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Kamp> query = realm.where(Kamp.class);
            query.equalTo("name", k.getName());
            Kamp kamp = query.findFirst();

            if (kamp != null) {
                linkScorersToKamp(realm, scorers, kamp);
                return true;
            } else
                ErrorLogger.log("Kamp is null");
        }

        return false;
    }


    private void linkScorersToKamp(final Realm realm,
            final List<Scorer> scorers, final Kamp kamp) {

        realm.executeTransaction(r -> {

            for (Scorer s : scorers) {
                // This changes the caller's Scorer objects. It must happen before the query below,
                // which reads the team and kamp names from s.
                s.setKamp(kamp);
                s.setTeam(store.upsertTeam(r, s.getTeam(), true));

                // A stored scorer is matched by name, position, thumbUrl, team and kamp

                RealmQuery<Scorer> query = r.where(Scorer.class);
                query.equalTo("name", s.getName());
                query.equalTo("position", s.getPosition());
                query.equalTo("thumbUrl", s.getThumbUrl());
                query.equalTo("team.name", s.getTeam().getName());
                query.equalTo("kamp.name", s.getKamp().getName());
                Scorer existingScorer = query.findFirst();

                // If any of the five matched fields changes, the scorer is inserted as a new row.
                // The old row stays until the thirty-minute pruning removes it.
                if (existingScorer != null)
                    existingScorer.copyFrom(s);
                else
                    r.copyToRealm(s, new ImportFlag[0]);
            }

            // Delete any scorers of this kamp that haven't been synced recently
            RealmQuery<Scorer> q = r.where(Scorer.class);
            q.equalTo("kamp.name", kamp.getName());
            q.lessThan("lastSynced", DateUtils.thirtyMinutesAgo());
            q.findAll().deleteAllFromRealm();
        });
    }


}

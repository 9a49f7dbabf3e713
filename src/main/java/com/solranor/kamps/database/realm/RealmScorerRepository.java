package com.solranor.kamps.database.realm;

import app.util.DateUtils;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Scorer;
import com.solranor.core.data.interfaces.KampInterface;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import logging.error.ErrorLogger;

import java.util.Collections;
import java.util.List;

public class RealmScorerRepository implements ScorerRepository {

    private final StandingsRepository store;

    public RealmScorerRepository(StandingsRepository store) {
        this.store = store;
    }

    /**
     * A null kamp returns an empty list without opening a Realm.
     */
    @Override public List<Scorer> getScorersByKamp(KampInterface kamp) {

        if (kamp == null)
            return Collections.emptyList();

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Scorer> sq = realm.where(Scorer.class);
            sq.a("kamp.name", kamp.getName());
            sq.b("ranking", Integer.valueOf(-1));
            sq.a(new String[] { "ranking", "name" }, new Sort[] {Sort.ASCENDING, Sort.ASCENDING});
            return realm.copyFromRealm(sq.d());
        }
    }


    /**
     * k must not be null, because its name is read without a check. Only an already-stored Kamp
     * gets scorers, and false is returned otherwise.
     */
    @Override public boolean saveScorersForKamp(List<Scorer> scorers, Kamp k) {

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Kamp> query = realm.where(Kamp.class);
            query.a("name", k.getName());
            Kamp kamp = query.e();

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

        realm.a(r -> {

            for (Scorer s : scorers) {
                // Setting the kamp and team must come before the lookup below, which reads both
                // names. The caller's Scorer objects are modified in place.
                s.setKamp(kamp);
                // The team is replaced by whatever store.upsertTeam returns for this Realm r.
                s.setTeam(store.upsertTeam(r, s.getTeam(), true));

                // A stored scorer is matched by name, position, thumbUrl, team and kamp

                RealmQuery<Scorer> query = r.where(Scorer.class);
                query.a("name", s.getName());
                query.a("position", s.getPosition());
                query.a("thumbUrl", s.getThumbUrl());
                query.a("team.name", s.getTeam().getName());
                query.a("kamp.name", s.getKamp().getName());
                Scorer existingScorer = query.e();

                if (existingScorer != null)
                    existingScorer.copyFrom(s);
                else
                    r.a(s, new ImportFlag[0]);
            }

            // Delete any scorers of this kamp that haven't been synced recently
            RealmQuery<Scorer> q = r.where(Scorer.class);
            q.a("kamp.name", kamp.getName());
            // This is a much shorter window than news uses: scorers of this kamp left untouched
            // for thirty minutes fall under this cleanup.
            q.c("lastSynced", DateUtils.thirtyMinutesAgo());
            q.d().d();
        });
    }


}

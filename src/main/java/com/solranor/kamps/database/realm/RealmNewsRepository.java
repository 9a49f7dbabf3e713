/*
 * Reads and writes News through Realm's default instance, opening a Realm for each call and
 * closing it with try-with-resources. Reads build a RealmQuery, sort by date descending and return
 * detached copies. Writes first find the parent Kamp or Team by name. Then, in one transaction,
 * they upsert each incoming News by its url, link it to that parent, and delete that parent's news
 * whose lastSynced is older than thirty days. A missing parent is logged and the write returns
 * false.
 */
package com.solranor.kamps.database.realm;

import app.util.DateUtils;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.News;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmNewsRepository implements NewsRepository {

    /**
     * A null kamp or team drops that condition, so passing both as null matches every News. When
     * both are given, the two conditions are joined with or, giving the union: a news item linked
     * only to the team still matches.
     */
    private List<News> queryNews(KampInterface kamp, Team team) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<News> query = realm.where(News.class);
            // The flag records whether a kamp condition was added, so query.or() is only ever
            // placed between two conditions and never before the first.
            boolean previous = false;

            if (kamp != null) {
                query.equalTo("kamps.name", kamp.getName());
                previous = true;
            }

            if (team != null) {
                if (previous)
                    query.or();
                query.equalTo("teams.name", team.getName());
            }

            query.sort("date", Sort.DESCENDING);

            // copyFromRealm detaches the results, so the returned list stays usable after the
            // Realm closes at the end of the try block.
            return realm.copyFromRealm(query.findAll());
        }
    }


    @Override public List<News> getNewsByTeam(Team t) {
        return queryNews(null, t);
    }


    @Override public List<News> getNewsByKamp(KampInterface k) {
        return queryNews(k, null);
    }


    @Override public List<News> getNewsByKampAndTeam(KampInterface k, Team t) {
        return queryNews(k, t);
    }


    /**
     * The current team's news comes first and the other teams' news follows, and each part is
     * sorted on its own, so the combined list is not in date order overall. greaterThan is strict,
     * so news dated exactly at d is left out.
     */
    @Override public List<News> getNewsByDate(Date d) {
        try (Realm realm = Realm.getDefaultInstance()) {

            // Get the current team, if available
            RealmQuery<Team> teamQuery = realm.where(Team.class);
            teamQuery.equalTo("current", Boolean.valueOf(true));
            Team currentTeam = teamQuery.findFirst();
            List<News> filteredNews = new ArrayList<>();

            if (currentTeam != null) { // Is the current team available?

                // Query for current team news
                RealmQuery<News> query = realm.where(News.class);
                query.equalTo("teams.name",currentTeam.getName());
                query.greaterThan("date", d);
                query.sort("date", Sort.DESCENDING);
                filteredNews.addAll(realm.copyFromRealm(query.findAll()));

                // Query for other team news
                RealmQuery<News> query2 = realm.where(News.class);
                // When a current team exists, news with no linked team is excluded, although the
                // else branch would include it.
                query2.isNotEmpty("teams");
                // On a list link, equalTo matches if any linked team has the name, and not() turns
                // that into "no linked team has it". So news shared with the current team is not
                // added twice.
                query2.not().equalTo("teams.name",currentTeam.getName());
                query2.greaterThan("date", d);
                query2.sort("date", Sort.DESCENDING);
                filteredNews.addAll(realm.copyFromRealm(query2.findAll()));
            } else { // No current team; filter news by date only
                RealmQuery<News> query = realm.where(News.class);
                query.greaterThan("date", d);
                query.sort("date", Sort.DESCENDING);
                filteredNews.addAll(realm.copyFromRealm(query.findAll()));
            }

            return filteredNews;
        }
    }


    @Override public boolean addNewsToKamp(List<News> newsList, Kamp kamp) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Kamp> query = realm.where(Kamp.class);
            // Calls kamp.getName() directly, so kamp must not be null. The lookup gives a managed
            // Kamp from this Realm, which linkNewsToKamp needs in order to add links.
            query.equalTo("name", kamp.getName());
            Kamp k = query.findFirst();

            if (k != null) {
            linkNewsToKamp(realm, newsList, k);
                return true;
            } else
                ErrorLogger.log("Kamp is null");
        }

        return false;
    }


    private void linkNewsToKamp(final Realm realm,
            final List<News> newsList, final Kamp k) {
        // Runs the upserts and the pruning in a single transaction, so they commit together or not
        // at all.
        realm.executeTransaction(r -> {

            for (News n : newsList) {
                RealmQuery<News> query = r.where(News.class);
                query.equalTo("url", n.getUrl());
                News existing = query.findFirst();

                if (existing != null) {
                    // The contains check keeps a re-synced item from being linked to the same kamp
                    // twice.
                    if (!existing.getKamps().contains(k))
                        existing.getKamps().add(k);
                    existing.copyFrom(n);
                } else
                    r.copyToRealm(n, new ImportFlag[0]).getKamps().add(k);
            }

            RealmQuery<News> query = r.where(News.class);
            query.equalTo("kamps.name", k.getName());
            query.lessThan("lastSynced", DateUtils.thirtyDaysAgo());
            // This deletes the News objects themselves, so an old item that is also linked to a
            // team disappears from that team's news as well.
            query.findAll().deleteAllFromRealm();
        });
    }


    @Override public boolean addNewsToTeam(List<News> newsList, String teamName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The lambda cannot assign a captured local variable, so the result leaves the
            // transaction through this one-element array.
            final boolean[] ret = new boolean[1];

            // Unlike addNewsToKamp, the team lookup runs inside the transaction and uses the
            // transaction's Realm r.
            realm.executeTransaction(r -> {

                RealmQuery<Team> teamQuery = r.where(Team.class);
                teamQuery.equalTo("name", teamName);
                Team t = teamQuery.findFirst();

                if (t != null) {
                    for (News n : newsList) {
                        RealmQuery<News> news = r.where(News.class);
                        news.equalTo("url", n.getUrl());
                        News existing = news.findFirst();

                        if (existing != null) {
                            if (!existing.getTeams().contains(t))
                                existing.getTeams().add(t);
                            existing.copyFrom(n);
                        } else
                            r.copyToRealm(n, new ImportFlag[0]).getTeams().add(t);
                    }

                    RealmQuery<News> query = r.where(News.class);
                    query.equalTo("teams.name", t.getName());
                    query.lessThan("lastSynced", DateUtils.thirtyDaysAgo());
                    query.findAll().deleteAllFromRealm();

                    ret[0] = true;
                } else {
                    ErrorLogger.log("Team is null; not able to add news");
                    ret[0] = false;
                }
            });

            return ret[0];
        }
    }
}

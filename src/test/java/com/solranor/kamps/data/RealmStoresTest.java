/*
 * Checks the Realm stores by replaying what a championship sync writes and then reading it back
 * the way the screens do. The helpers load the championship page and save it through KampStore,
 * and for a league also save the current phase, its standings and one round's matches, asserting
 * that each step succeeds. The tests then age rows' last-sync time to check that news come back
 * newest first without duplicate links, and that matches and scorers older than thirty minutes are
 * dropped when a partial resync arrives.
 */
package com.solranor.kamps.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.KampData;
import com.solranor.core.data.Match;
import com.solranor.core.data.News;
import com.solranor.core.data.Phase;
import com.solranor.core.data.Scorer;
import com.solranor.core.data.globoesporte.GloboesporteKampSchema;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.ScorerRepository;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.scraper.KampPhaseParser;
import com.solranor.kamps.scraper.MatchParser;
import com.solranor.kamps.testing.WithSite;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The Realm stores keep what a championship sync saves and give it back as the screens ask for it. */
@RunWith(AndroidJUnit4.class)
public class RealmStoresTest extends WithSite {

    /** What KampSyncManager.syncKamp saves: the championship page's phases, scorers and news. */
    private static void saveChampionship(Kamp kamp) {
        // The loaded phases, scorers and news are passed to KampStore.isDataValid, and the test
        // requires it to return true.
        KampData data = Graph.get(KampRepository.class).loadKamp(kamp).blockingGet();
        assertTrue(Graph.get(KampStore.class).isDataValid(data.getPhases(), data.getScorers(), data.getNews(), kamp));
    }

    /** What KampSyncManager.syncKamp, StandingsUpdater and RoundUpdater save, in their order. */
    private static Phase syncLeague(Kamp kamp, int round) {
        saveChampionship(kamp);
        PhaseRepository phases = Graph.get(PhaseRepository.class);
        GloboesporteApi api = Graph.get(GloboesporteApi.class);
        // From here on the phase returned by savePhase is used, and its URL is the base of the
        // standings and round addresses.
        Phase phase = phases.savePhase((Phase) phases.getCurrentPhase(kamp));
        GloboesporteKampSchema schema = api.fetchKamp(phase.getUrl() + "/classificacao/").blockingGet();
        // The schema is parsed by KampPhaseParser and handed, together with that result, to
        // syncPhaseData, which must report success.
        assertTrue(phases.syncPhaseData(schema, phase, Graph.get(KampPhaseParser.class).updatePhaseData(schema, phase)));
        assertTrue(Graph.get(MatchRepository.class).syncPhaseMatches(phase, roundMatches(phase, round), round));
        return phase;
    }

    /**
     * Fetches the round page at the phase URL plus /rodada/<round>/jogos/ and parses it with fixed
     * extra arguments: -1, an empty string and false.
     */
    private static List<Match> roundMatches(Phase phase, int round) {
        return MatchParser.parseSchemaMatches(Graph.get(GloboesporteApi.class)
                .fetchMatches(phase.getUrl() + "/rodada/" + round + "/jogos/").blockingGet(), round, -1, "", false, phase);
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            // Rows of any other type are skipped, so the list holds only match and scorer names,
            // in the rows' order.
            if (row instanceof Match) names.add(((Match) row).getName());
            else if (row instanceof Scorer) names.add(((Scorer) row).getName());
        }
        return names;
    }

    /** The site gives news dates as "há 25 minutos", "há 2 horas", "há 1 semana"; read back, they run newest first. */
    @Test
    public void storedNewsRunNewestFirst() {
        Kamp kamp = Graph.get(KampStore.class).findKampByName("Campeonato Brasileiro");
        saveChampionship(kamp);
        List<News> news = Graph.get(NewsRepository.class).getNewsByKamp(kamp);
        assertEquals(5, news.size());
        for (int i = 1; i < news.size(); i++) {
            assertTrue(news.get(i - 1).p().after(news.get(i).p())); // p(): the news' date
        }

        // a second sync links no news to the championship twice
        saveChampionship(kamp);
        try (Realm realm = Realm.getDefaultInstance()) {
            for (News stored : realm.where(News.class).findAll()) {
                assertEquals(1, stored.getKamps().size());
            }
        }
    }

    /** Sets the last sync of the stored rows (all, or those whose field has the value) that many minutes back. */
    private static void age(Class<? extends RealmObject> type, int minutes, String field, String value) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // With a null value the query is left unfiltered, so every row of that type is
                // aged.
                RealmQuery<? extends RealmObject> query = r.where(type);
                if (value != null) query.equalTo(field, value);
                // The 60_000L literal makes the product long, so large minute counts do not
                // overflow int.
                Date then = new Date(System.currentTimeMillis() - minutes * 60_000L);
                for (RealmObject row : query.findAll()) {
                    // Any row that is not a Match is cast to Scorer, so only these two types may
                    // be passed in.
                    if (row instanceof Match) ((Match) row).a(then); else ((Scorer) row).a(then);
                }
            });
        }
    }

    @Test
    public void rowsNotSyncedForThirtyMinutesArePurged() {
        Kamp kamp = Graph.get(KampStore.class).findKampByName("Campeonato Brasileiro");
        Phase phase = syncLeague(kamp, 3);
        // Every match is set 31 minutes back, then those with the given away team are moved to 29;
        // scorers get the same treatment with one named scorer. Only the 29-minute rows fall
        // inside the thirty-minute window.
        age(Match.class, 31, null, null);
        age(Match.class, 29, "awayTeam.name", "Estrela do Vale");
        age(Scorer.class, 31, null, null);
        age(Scorer.class, 29, "name", "Gilson Rocha");

        MatchRepository store = Graph.get(MatchRepository.class);
        List<Match> round = roundMatches(phase, 3);
        // Resyncing round 3 with only its first match keeps that fresh match plus the 29-minute
        // one and purges the other aged matches of the round.
        assertTrue(store.syncPhaseMatches(phase, round.subList(0, 1), 3));
        assertEquals(Arrays.asList("Serra Azul x Aurora", "União Maré x Estrela do Vale"), names(store.getRoundMatches(phase, false, 3)));
        // Round 10's rows were aged past thirty minutes as well, yet four remain, so the purge
        // only touched the round being resynced.
        assertEquals(4, store.getRoundMatches(phase, false, 10).size());

        List<Scorer> scorers = Graph.get(KampRepository.class).loadKamp(kamp).blockingGet().getScorers();
        // Saving the first two scorers refreshes them; the 29-minute scorer stays third and the
        // 31-minute rest are dropped, giving three names.
        assertTrue(Graph.get(ScorerRepository.class).saveScorersForKamp(scorers.subList(0, 2), kamp));
        assertEquals(Arrays.asList("Marcos Brito", "Maikon", "Gilson Rocha"), names(Graph.get(ScorerRepository.class).getScorersByKamp(kamp)));
    }
}

/*
 * Runs the app's network repositories and parsers end to end, taking each one from the application
 * graph through Graph.get and blocking on the returned Single. One test reads a day's match list,
 * a finished match's page data, and a live match's lineup and legacy feed; another reads the team
 * list and a team page; the last checks which error each loader raises for pages that do not
 * exist. The counts and names asserted are tied to the pages the WithSite base serves.
 */
package com.solranor.kamps.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel;
import com.solranor.core.data.liveMatch.lance.LanceImpl;
import com.solranor.core.data.liveMatch.lancev2.MatchData;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Escalacao;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.network.MatchRepository;
import com.solranor.kamps.network.TeamRepository;
import com.solranor.kamps.testing.WithSite;

import io.reactivex.Single;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.HttpException;

/** The network layer and the parsers, fed from the website stand-in through the app's graph. */
@RunWith(AndroidJUnit4.class)
public class ParsersTest extends WithSite {

    /**
     * Prefix of that day's match pages; a match URL is this prefix plus a slug ending in .ghtml,
     * as the finished match's check below shows.
     */
    private static final String MATCHES = "https://globoesporte.globo.com/futebol/brasileirao-serie-a/jogo/16-12-2026/";

    @Test
    public void dayPageMatchPageAndLegacyFeed() {
        MatchRepository matches = Graph.get(MatchRepository.class);
        // The day key is day-month-year joined by dashes; get(0) and get(1) rely on the order in
        // which the page lists its matches.
        List<Match> day = matches.loadMatchesByDay("16-12-2026").blockingGet();
        assertEquals(3, day.size());
        Match finished = day.get(0);
        Match live = day.get(1);
        assertEquals("Aurora", finished.getHomeTeamValue().getName());
        assertEquals(2, finished.getHomeScore());
        assertEquals(1, finished.getAwayScore());
        assertEquals(3, finished.getStateValue());
        assertEquals(2, live.getStateValue());
        assertEquals(MATCHES + "aurora-serra-azul.ghtml", finished.getUrlValue());

        // Page data is loaded for the finished match, while the lineup and the legacy feed below
        // are loaded for the live one.
        MatchData data = matches.loadMatchData(finished).blockingGet();
        assertEquals(12, data.getLances().size());
        assertTrue(data.getLances().get(2).getText().startsWith("Gol do Aurora!"));
        Escalacao home = data.getHomeLineup();
        assertEquals(11, home.titulares.size());
        // The lineup holds athlete ids, so the player's display name is resolved through
        // getAthlete on the same page data.
        assertNotNull(data.getAthlete(home.titulares.get(0).atletaId).nomePopular);

        EscalacaoModel lineup = matches.loadEscalacao(live).blockingGet();
        assertEquals("4-4-2", lineup.getEscalacaoHomeTeam());
        assertEquals("Geraldo Monteiro", lineup.getHomeTeamTecnico());
        assertEquals(11, lineup.getTitularesHomeTeam().size());
        assertEquals("Robson Duarte", lineup.getTitularesHomeTeam().get(0).getName());

        // The legacy feed is the match URL plus /mensagens.json and is fetched straight from the
        // API, bypassing the repositories.
        List<LanceImpl> feed = Graph.get(GloboesporteApi.class).fetchLances(live.getUrlValue() + "/mensagens.json").blockingGet();
        assertEquals(13, feed.size());
        assertEquals(3, feed.get(1).getType());
        assertEquals("Cristian Mota", feed.get(1).gol.autor);
    }

    @Test
    public void teamListAndTeamPage() {
        TeamRepository teams = Graph.get(TeamRepository.class);
        List<Team> list = teams.loadTeams().blockingGet();
        assertEquals(12, list.size());
        assertEquals("Aurora", list.get(1).getName());
        assertEquals("https://globoesporte.globo.com/futebol/times/aurora/", list.get(1).getUrl());
        assertEquals("Aurora se reapresenta e inicia preparação para a próxima partida",
                teams.loadTeamData(list.get(1)).blockingGet().getNews().get(0).getTitle());
    }

    /**
     * Accepts the expected error either thrown directly or as the cause of the thrown exception,
     * since blockingGet may wrap errors; fail() raises an AssertionError, which this catch does
     * not swallow.
     */
    private static void assertFails(Single<?> load, Class<? extends Throwable> error) {
        try {
            load.blockingGet();
            fail("no error");
        } catch (RuntimeException e) {
            assertTrue(e.toString(), error.isInstance(e) || error.isInstance(e.getCause()));
        }
    }

    /**
     * Missing scraped pages surface as NullPointerException from the parsers, a missing JSON feed
     * as an HTTP error, and fetchContent on a missing page returns null instead of throwing.
     */
    @Test
    public void missingPagesGiveTheCodesErrors() {
        Kamp unknown = new Kamp("Nada", "Nada", "https://globoesporte.globo.com/futebol/nada/", false, false);
        assertFails(Graph.get(KampRepository.class).loadKamp(unknown), NullPointerException.class);
        assertFails(Graph.get(MatchRepository.class).loadMatchesByDay("01-01-2001"), NullPointerException.class);
        assertFails(Graph.get(TeamRepository.class).loadTeamData(new Team("Nada", MATCHES + "nada/")), NullPointerException.class);
        assertFails(Graph.get(GloboesporteApi.class).fetchLances(MATCHES + "nada/mensagens.json"), HttpException.class);
        assertEquals(null, Graph.get(com.solranor.kamps.network.ConnectionManager.class).fetchContent(MATCHES + "nada"));
    }
}

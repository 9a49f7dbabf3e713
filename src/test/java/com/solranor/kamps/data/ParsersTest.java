package com.solranor.kamps.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.KampData;
import com.solranor.core.data.Match;
import com.solranor.core.data.PhaseData;
import com.solranor.core.data.Team;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel;
import com.solranor.core.data.liveMatch.lance.LanceImpl;
import com.solranor.core.data.liveMatch.lancev2.MatchData;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Escalacao;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.network.MatchRepository;
import com.solranor.kamps.network.TeamRepository;
import com.solranor.kamps.scraper.MatchParser;
import com.solranor.kamps.testing.WithSite;

import io.reactivex.Single;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.HttpException;

/** The network layer and the parsers, fed from the website stand-in through the app's graph. */
@RunWith(AndroidJUnit4.class)
public class ParsersTest extends WithSite {

    private static final String PHASE = "https://api.globoesporte.globo.com/tabela/7d3f9a2e-4b1c-4e8a-9f60-2c5d8e1b3a47"
            + "/fase/primeira-fase-campeonato-brasileiro-2026";
    private static final String MATCHES = "https://globoesporte.globo.com/futebol/brasileirao-serie-a/jogo/16-12-2026/";


    private static KampData championship(String name) {
        Kamp kamp = Graph.get(KampStore.class).findKampByName(name);
        return Graph.get(KampRepository.class).loadKamp(kamp).blockingGet();
    }

    @Test
    public void championshipPagesAndRoundJson() {
        KampData league = championship("Campeonato Brasileiro");
        assertEquals(2, league.getPhases().size());
        PhaseData.PontosCorridosPhaseData first = (PhaseData.PontosCorridosPhaseData) league.getPhases().get(0);
        assertEquals("Primeira fase", first.getPhase().getName());
        assertEquals(PHASE, first.getPhase().getUrl());
        assertEquals(10, first.getPhase().getMatchCount());
        TeamPontosCorridos leader = first.getTeams().get(0);
        assertEquals(8, first.getTeams().size());
        assertEquals("União Maré", leader.getTeam().getName());
        assertEquals(19, leader.getPoints());
        assertEquals(4, first.getMatchesByRound().get(new kotlin.Pair<>("", 10)).size());
        assertTrue(league.getPhases().get(1) instanceof PhaseData.UnknownPhaseData);
        assertEquals("Quadrangular final", league.getPhases().get(1).getPhase().getName());
        assertEquals(5, league.getScorers().size());
        assertEquals("Marcos Brito", league.getScorers().get(0).getName());
        assertEquals(8, league.getScorers().get(0).getGoals());
        assertEquals("Real Cerrado", league.getScorers().get(0).getTeam().getName());
        assertEquals(5, league.getNews().size());
        assertEquals("Aurora vence Serra Azul de virada e encosta nos líderes", league.getNews().get(0).getTitle());

        KampData cup = championship("Copa do Brasil");
        assertEquals(3, cup.getPhases().size());
        PhaseData.MataMataPhaseData semi = (PhaseData.MataMataPhaseData) cup.getPhases().get(1);
        assertEquals("Semifinal", semi.getPhase().getName());
        assertEquals(4, semi.getMatches().size());
        assertEquals("Lagoa Seca", semi.getMatches().get(0).getHomeTeamValue().getName());
        assertEquals(4, cup.getScorers().size());
        assertEquals("Juca Pedreira", cup.getScorers().get(0).getName());

        List<Match> round = MatchParser.parseSchemaMatches(Graph.get(GloboesporteApi.class)
                .fetchMatches(PHASE + "/rodada/3/jogos/").blockingGet(), 3, -1, "", false, first.getPhase());
        assertEquals(4, round.size());
        Match match = round.get(0);
        assertEquals("Serra Azul x Aurora", match.getName());
        assertEquals(3, match.getStateValue());
    }

    @Test
    public void dayPageMatchPageAndLegacyFeed() {
        MatchRepository matches = Graph.get(MatchRepository.class);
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

        MatchData data = matches.loadMatchData(finished).blockingGet();
        assertEquals(12, data.getLances().size());
        assertTrue(data.getLances().get(2).getText().startsWith("Gol do Aurora!"));
        Escalacao home = data.getHomeLineup();
        assertEquals(11, home.titulares.size());
        assertNotNull(data.getAthlete(home.titulares.get(0).atletaId).nomePopular);

        EscalacaoModel lineup = matches.loadEscalacao(live).blockingGet();
        assertEquals("4-4-2", lineup.getEscalacaoHomeTeam());
        assertEquals("Geraldo Monteiro", lineup.getHomeTeamTecnico());
        assertEquals(11, lineup.getTitularesHomeTeam().size());
        assertEquals("Robson Duarte", lineup.getTitularesHomeTeam().get(0).getName());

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

    private static void assertFails(Single<?> load, Class<? extends Throwable> error) {
        try {
            load.blockingGet();
            fail("no error");
        } catch (RuntimeException e) {
            assertTrue(e.toString(), error.isInstance(e) || error.isInstance(e.getCause()));
        }
    }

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

/*
 * Checks how LiveMatchModel turns match events into a home and away score from its two inputs: a
 * legacy list of entries, and a match page's data made of events plus transmission details. The
 * first kind of input applied to a match fixes its model, so once legacy entries were applied a
 * later page is ignored and returns null. Each test builds its input from JSON strings through
 * Gson, with a Match that only has a URL and the in-progress state set.
 */
package com.solranor.core.data.liveMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solranor.core.data.Match;
import com.solranor.core.data.liveMatch.lance.LanceImpl;
import com.solranor.core.data.liveMatch.lancev2.LanceV2;
import com.solranor.core.data.liveMatch.lancev2.MatchData;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Transmissao;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The live score of a match, from the legacy feed (V1) and from the match page's JSON (V2). */
@RunWith(AndroidJUnit4.class)
public class LiveMatchModelTest {

    private final Gson gson = new Gson();

    /**
     * Builds a Match with the epoch as date, the in-progress state and the given URL; every other
     * argument is null or -1.
     */
    private static Match match(String url) {
        return new Match(new Date(0), "Liga", null, null, -1, -1, url, Match.EM_ANDAMENTO, -1, -1);
    }

    @Test
    public void legacyFeedScoreIsTheNewestGoalInclusion() {
        // not in time order: the second-half goal (period 5) is newer than the first-half ones
        String feed = "["
                + "{\"id\":3,\"tipo\":\"LANCE_GOL\",\"operacao\":\"INCLUSAO\",\"periodo_id\":5,\"momento\":\"5\","
                + "\"jogo\":{\"placar_mandante\":2,\"placar_visitante\":1}},"
                + "{\"id\":1,\"tipo\":\"LANCE_GOL\",\"operacao\":\"INCLUSAO\",\"periodo_id\":2,\"momento\":\"10\","
                + "\"jogo\":{\"placar_mandante\":1,\"placar_visitante\":0}},"
                + "{\"id\":2,\"tipo\":\"LANCE_GOL\",\"operacao\":\"INCLUSAO\",\"periodo_id\":2,\"momento\":\"40\","
                + "\"jogo\":{\"placar_mandante\":1,\"placar_visitante\":1}},"
                + "{\"id\":5,\"tipo\":\"LANCE\",\"operacao\":\"INCLUSAO\",\"periodo_id\":5,\"momento\":\"30\",\"texto\":\"Falta\"},"
                + "{\"id\":4,\"tipo\":\"LANCE_GOL\",\"operacao\":\"EXCLUSAO\",\"periodo_id\":5,\"momento\":\"20\","
                + "\"jogo\":{\"placar_mandante\":3,\"placar_visitante\":1}}]";
        // The anonymous TypeToken subclass keeps the element type available at runtime, so Gson
        // builds LanceImpl objects rather than generic maps.
        List<LanceImpl> lances = gson.fromJson(feed, new TypeToken<List<LanceImpl>>() {}.getType());
        LiveMatchModel model = new LiveMatchModel();
        Match match = match("https://example/jogo/1");

        // Trace of the expected 2-1: entry 3 (period 5, minute 5) is newer than the period-2 goals
        // at minutes 10 and 40; the period-5 entry at minute 20 is an exclusion whose 3-1 must not
        // count, and entry 5 is not a goal.
        LiveMatchModel.UpdateData data = model.applyLances(match, lances);

        assertEquals(2, data.getHomeGoals());
        assertEquals(1, data.getAwayGoals());
        // Applying legacy entries leaves the lineup flag false.
        assertFalse(data.getEscalacaoSynced());
        assertTrue(model.isLegacyModel(match));
        // a match page arriving later does not replace the legacy model
        assertNull(model.applyMatchData(match, new MatchData(new java.util.ArrayList<>(), null)));
    }

    @Test
    public void pageScoreCountsGoalsAndOwnGoalsPerTeam() {
        String lancesJson = "["
                + "{\"id\":\"1\",\"momento\":\"12:00\",\"time\":10,\"periodo\":\"PRIMEIRO_TEMPO\",\"tipoLance\":\"GOL\"},"
                + "{\"id\":\"2\",\"momento\":\"30:00\",\"time\":10,\"periodo\":\"PRIMEIRO_TEMPO\",\"tipoLance\":\"GOL_CONTRA\"},"
                + "{\"id\":\"3\",\"momento\":\"5:00\",\"time\":20,\"periodo\":\"SEGUNDO_TEMPO\",\"tipoLance\":\"GOL\"},"
                + "{\"id\":\"4\",\"momento\":\"20:00\",\"time\":20,\"periodo\":\"SEGUNDO_TEMPO\",\"tipoLance\":\"CARTAO_AMARELO\"},"
                + "{\"id\":\"5\",\"momento\":\"40:00\",\"time\":99,\"periodo\":\"SEGUNDO_TEMPO\",\"tipoLance\":\"GOL\"}]";
        String transmissaoJson = "{\"jogo_sde\":{\"resultados\":{\"equipe_mandante_id\":10,\"equipe_visitante_id\":20}}}";
        List<LanceV2> lances = gson.fromJson(lancesJson, new TypeToken<List<LanceV2>>() {}.getType());
        Transmissao transmissao = gson.fromJson(transmissaoJson, Transmissao.class);
        LiveMatchModel model = new LiveMatchModel();
        Match match = match("https://example/jogo/2.ghtml");

        // Home is team 10 and away team 20: event 1 gives home 1, event 2 (own goal by team 10)
        // gives away 1, event 3 gives away 2, while the yellow card and the goal of team 99 add
        // nothing, for 1-2.
        LiveMatchModel.UpdateData data = model.applyMatchData(match, new MatchData(lances, transmissao));

        // home: its goal; away: its goal and the home side's own goal; a goal of an unknown team counts for none
        assertEquals(1, data.getHomeGoals());
        assertEquals(2, data.getAwayGoals());
        assertFalse(model.isLegacyModel(match));
        // All five events are kept in the secondary list, the card and the unknown team's goal
        // included, so this counts events, not goals.
        assertEquals(5, model.getLancesSecondary(match).size());

        // without the teams' ids there is no score
        Transmissao noTeams = gson.fromJson("{\"jogo_sde\":{\"resultados\":{}}}", Transmissao.class);
        // A new model is used, so this page is the first input the match receives and the null
        // comes only from the missing team ids.
        assertNull(new LiveMatchModel().applyMatchData(match, new MatchData(lances, noTeams)));
    }
}

/*
 * Common read contract for a live match: the formation array, starting players, all events with
 * their important subset, and the lineup rows for display.
 */
package com.solranor.core.data.liveMatch;

import com.solranor.core.data.interfaces.Lance;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoData;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;

import java.util.List;

interface MatchModel {

    int[] getFormation();

    List<EscalacaoDataPlayer> getPlayers();

    List<? extends Lance> getImportantLances();

    List<? extends Lance> getLances();

    List<EscalacaoData.DataHolder> getDataHolders();
}

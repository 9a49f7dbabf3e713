/*
 * Keeps the live view of one match built from a MatchData snapshot. update stores the snapshot,
 * sorts and filters its LanceV2 events while attaching player photos, converts the home and away
 * lineups into an EscalacaoModel through athlete lookups, wraps it with the events in
 * EscalacaoData, and counts goals per team id for the score. getFormation reads the tactical
 * scheme strings straight from the snapshot. The snapshot and lineup data exist only after update,
 * so getPlayers and getDataHolders, which use escalacaoData without a check, need a prior update
 * call.
 */
package com.solranor.core.data.liveMatch;

import android.text.TextUtils;

import com.solranor.core.data.Match;
import com.solranor.core.data.interfaces.Lance;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoData;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoPlayer;
import com.solranor.core.data.liveMatch.lancev2.LanceV2;
import com.solranor.core.data.liveMatch.lancev2.MatchData;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Atleta;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Escalacao;
import com.solranor.core.data.liveMatch.lancev2.escalacao.EscalacaoAtleta;
import com.solranor.core.data.liveMatch.lancev2.escalacao.PosicaoCampo;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchModelV2 implements MatchModel {

    private Match match;

    /**
     * Set only by update; buildEscalacaoModel, toEscalacaoPlayer, processLances and
     * computeUpdateData read it without a check, so they run only after update has stored it.
     */
    private MatchData matchData;

    private EscalacaoData escalacaoData;

    private List<LanceV2> importantLances;

    private List<LanceV2> lances;

    MatchModelV2(Match match) {
        this.match = match;
        this.lances = new ArrayList<>();
        this.importantLances = new ArrayList<>();
    }


    /**
     * Each side is converted the same way: the coach name from the tecnicoId lookup, or empty when
     * the lineup or coach is missing; starters and reserves through toEscalacaoPlayer; and the
     * scheme string, left null when that side has no lineup.
     */
    private EscalacaoModel buildEscalacaoModel() {
        List<EscalacaoPlayer> mandantePlayers = new ArrayList<>();
        List<EscalacaoPlayer> visitantePlayers = new ArrayList<>();
        List<EscalacaoPlayer> mandepSubstitutes = new ArrayList<>();
        List<EscalacaoPlayer> visitantSubstitutes = new ArrayList<>();

        Escalacao escalacao = matchData.getHomeLineup();
        String mandanteEsquema = null;
        String mandanteTecnico = "";
        if (escalacao != null) {
            Atleta tecnico = matchData.getTechnician(escalacao.tecnicoId);
            mandanteTecnico = tecnico != null ? tecnico.nomePopular : "";
            if (escalacao.titulares != null) {
                for (EscalacaoAtleta atleta : escalacao.titulares) {
                    mandantePlayers.add(toEscalacaoPlayer(atleta));
                }
            }
            if (escalacao.reservas != null) {
                for (EscalacaoAtleta atleta : escalacao.reservas) {
                    mandepSubstitutes.add(toEscalacaoPlayer(atleta));
                }
            }
            mandanteEsquema = escalacao.esquemaTatico;
        }
        escalacao = matchData.getAwayLineup();
        String visitanteEsquema = null;
        String visitanteTecnico = "";
        if (escalacao != null) {
            Atleta tecnico = matchData.getTechnician(escalacao.tecnicoId);
            visitanteTecnico = tecnico != null ? tecnico.nomePopular : "";
            if (escalacao.titulares != null) {
                for (EscalacaoAtleta atleta : escalacao.titulares) {
                    visitantePlayers.add(toEscalacaoPlayer(atleta));
                }
            }
            if (escalacao.reservas != null) {
                for (EscalacaoAtleta atleta : escalacao.reservas) {
                    visitantSubstitutes.add(toEscalacaoPlayer(atleta));
                }
            }
            visitanteEsquema = escalacao.esquemaTatico;
        }

        return new EscalacaoModel(mandanteEsquema, visitanteEsquema, mandanteTecnico, visitanteTecnico, mandantePlayers, visitantePlayers, mandepSubstitutes, visitantSubstitutes);
    }

    private EscalacaoPlayer toEscalacaoPlayer(EscalacaoAtleta atleta) {
        // When the athlete lookup fails, name, id and photo stay null but the field position is
        // still taken, so the player keeps an entry.
        Atleta jogador = matchData.getAthlete(atleta.atletaId);
        String nome = null;
        String id = null;
        String foto = null;
        if (jogador != null) {
            nome = jogador.nomePopular;
            id = String.valueOf(atleta.atletaId);
            foto = jogador.getPhotoUrl();
        }
        PosicaoCampo posicaoCampo = atleta.posicaoCampo;
        String posicao = posicaoCampo != null ? posicaoCampo.sigla : null;
        return new EscalacaoPlayer(nome, posicao, id, foto);
    }

    /**
     * Returns null when either team id is missing. A goal counts for the team in time, an own goal
     * for the other side: an own goal whose time equals the home id adds one to the away score.
     * Goals with any other team id are logged and skipped, and the lineup flag is always true.
     */
    private LiveMatchModel.UpdateData computeUpdateData() {
        Integer mandanteId = matchData.getHomeTeamId();
        Integer visitanteId = matchData.getAwayTeamId();
        if (mandanteId == null || visitanteId == null) {
            return null;
        }
        int mandantePlacar = 0;
        int visitantePlacar = 0;
        for (LanceV2 lance : lances) {
            Integer time = lance.time;
            if (time != null) {
                if (lance.getType() == Lance.TYPE_GOAL) {
                    if (time.equals(mandanteId)) {
                        mandantePlacar++;
                    } else if (time.equals(visitanteId)) {
                        visitantePlacar++;
                    } else {
                        Timber.e("Time is neither mandante nor visitante: " + mandanteId + " " + visitanteId + " " + time);
                    }
                } else if (lance.getType() == Lance.TYPE_AGAINST_GOAL) {
                    if (time.equals(mandanteId)) {
                        visitantePlacar++;
                    } else if (time.equals(visitanteId)) {
                        mandantePlacar++;
                    } else {
                        Timber.e("Time is neither mandante nor visitante: " + mandanteId + " " + visitanteId + " " + time);
                    }
                }
            }
        }
        return new LiveMatchModel.UpdateData(mandantePlacar, visitantePlacar, true);
    }

    public LiveMatchModel.UpdateData update(MatchData matchData) {
        // Order matters: the snapshot must be stored before processLances, which looks up athletes
        // in it, and the events must be processed before EscalacaoData is built so it gets the new
        // filtered list. The snapshot's own event list is sorted in place.
        this.matchData = matchData;
        this.processLances(matchData.getLances());
        this.escalacaoData = new EscalacaoData(match, buildEscalacaoModel(), lances);
        return computeUpdateData();
    }

    @Override
    public List<EscalacaoDataPlayer> getPlayers() {
        return escalacaoData.getStartingPlayers();
    }

    @Override
    public List<LanceV2> getImportantLances() {
        return importantLances;
    }

    @Override
    public List<LanceV2> getLances() {
        return lances;
    }

    @Override
    public List<EscalacaoData.DataHolder> getDataHolders() {
        return escalacaoData.getRows();
    }

    private void processLances(List<LanceV2> lances) {
        // Sorts ascending by period index, then minute, then id, and the reverse below puts the
        // highest period index, latest minute and highest id first; for example an event in period
        // index 2 at minute 5 comes before one in period index 1 at minute 30.
        Collections.sort(
                lances,
                (lance1, lance2) -> {
                    if (lance1.getPeriodoIndex() == lance2.getPeriodoIndex()) {
                        if (lance1.getMinuto() == lance2.getMinuto()) {
                            // O menor id deve vir por último, já que iremos inverter a ordem
                            return lance1.id.compareTo(lance2.id);
                        } else {
                            // O com maior minuto deve vir primeiro, já que iremos inverter a ordem
                            return Integer.compare(lance1.getMinuto(), lance2.getMinuto());
                        }
                    } else {
                        // O com maior período deve vir primeiro, já que iremos inverter a ordem
                        return Integer.compare(lance1.getPeriodoIndex(), lance2.getPeriodoIndex());
                    }
                }
        );
        Collections.reverse(lances);

        this.lances = new ArrayList<>();
        this.importantLances = new ArrayList<>();

        for (LanceV2 item : lances) {
            // Each non-Twitter event is kept and important ones are also copied to
            // importantLances; the list is taken as it comes, with no per-id replay of deletions
            // or alterations as in MatchModelV1.
            if (item.isNotTwitter()) {

                // Substitutions and events without a player are left untouched; otherwise the
                // photo is set only when the athlete lookup yields a non-empty URL. This sets the
                // photo on the event object itself.
                if (item.jogador != null && item.getType() != Lance.TYPE_CHANGE) {
                    Atleta jogador = matchData.getAthlete(item.jogador);
                    if (jogador != null) {
                        String fotohq = jogador.getPhotoUrl();
                        if (!TextUtils.isEmpty(fotohq)) {
                            item.setJogadorPhoto(fotohq);
                        }
                    }
                }

                this.lances.add(item);
                if (item.isImportante()) {
                    this.importantLances.add(item);
                }
            }
        }
    }

    @Override
    public int[] getFormation() {
        if (matchData != null) {
            Escalacao mandante = matchData.getHomeLineup();
            Escalacao visitante = matchData.getAwayLineup();
            if (mandante != null && visitante != null) {
                String mandanteStr = mandante.esquemaTatico;
                String visitanteStr = visitante.esquemaTatico;
                if (!TextUtils.isEmpty(mandanteStr) && !TextUtils.isEmpty(visitanteStr)) {
                    char[] mArray = mandanteStr.trim().toCharArray();
                    char[] vArray = visitanteStr.trim().toCharArray();
                    // One slot per scheme digit plus the two goalkeeper rows; for home "442" and
                    // away "433" the result is [1, 4, 4, 2, 3, 3, 4, 1].
                    int[] array = new int[mArray.length + vArray.length + 2];

                    // Goalkeeper row at each end; home lines run forward, away lines run backward from the end
                    array[0] = 1;
                    int index = 1;
                    for (char item : mArray) {
                        try {
                            array[index] = Integer.parseInt(String.valueOf(item));
                            index++;
                        } catch (NumberFormatException nfe) {
                            Timber.e(nfe);
                            return null;
                        }
                    }
                    array[array.length - 1] = 1;
                    index = array.length - 2;
                    for (char item : vArray) {
                        try {
                            array[index] = Integer.parseInt(String.valueOf(item));
                            index--;
                        } catch (NumberFormatException nfe) {
                            Timber.e(nfe);
                            return null;
                        }
                    }

                    return array;
                }
            }
        }
        return null;
    }
}

/*
 * Keeps the live view of one match built from LanceImpl event records and an optional lineup.
 * processLances sorts the incoming records newest first, replays inclusions, alterations and
 * deletions into the event and important-event lists, then rebuilds the lineup data; setEscalacao
 * triggers the same rebuild, so lineup and events may arrive in either order. Both calls return an
 * UpdateData with a score read from the newest goal inclusion and a flag telling whether lineup
 * data exists. The getters read the current lists, or fall back to empty lists or null while no
 * lineup data exists.
 */
package com.solranor.core.data.liveMatch;

import app.util.ObjectUtils;

import com.solranor.core.data.Match;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoData;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel;
import com.solranor.core.data.liveMatch.lance.LanceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchModelV1 implements MatchModel {

    private Match match;

    private List<LanceImpl> lances;

    private List<LanceImpl> importantLances;

    private EscalacaoModel escalacao;

    private EscalacaoData escalacaoData;

    MatchModelV1(Match match) {
        this.match = match;
        this.lances = new ArrayList<>();
        this.importantLances = new ArrayList<>();
        this.escalacao = null;
        this.escalacaoData = null;
    }

    /**
     * Lineup data is built only once both a lineup and an event list exist; until setEscalacao
     * gets a non-null lineup, escalacaoData stays null and the lineup getters fall back.
     */
    private void rebuildEscalacaoData() {
        if (escalacao != null && lances != null) {
            escalacaoData = new EscalacaoData(match, escalacao, lances);
        }
    }

    private LiveMatchModel.UpdateData buildUpdateData() {
        boolean hadChange = false;

        int homePlacar = 0;
        int awayPlacar = 0;

        // The event list is newest first, so the first goal inclusion carrying a game object is
        // the latest one and its home and away score are taken; hadChange keeps older goals from
        // overwriting it. With no such goal the score is 0 to 0.
        for (LanceImpl lanceImpl : lances) {
            if (!hadChange && lanceImpl.isLanceGol() && lanceImpl.isInclusao() && lanceImpl.getJogo() != null) {
                homePlacar = lanceImpl.getJogo().getPlacarMandante();
                awayPlacar = lanceImpl.getJogo().getPlacarVisitante();
                hadChange = true;
            }
        }

        return new LiveMatchModel.UpdateData(homePlacar, awayPlacar, escalacaoData != null);
    }

    public LiveMatchModel.UpdateData processLances(List<LanceImpl> lances) {
        // Sorts the caller's list in place, ascending by periodoId, then momento, then id, then
        // totalMensagens, with a null placed before any value at each level; the reverse below
        // then puts the newest record first.
        Collections.sort(lances, (o1, o2) -> {
            Integer ordem1 = o1.getPeriodoId();
            Integer ordem2 = o2.getPeriodoId();
            if (ObjectUtils.equal(ordem1, ordem2)) {
                String momento1 = o1.getMomento();
                String momento2 = o2.getMomento();
                if (ObjectUtils.equal(momento1, momento2)) {
                    Integer id1 = o1.getId();
                    Integer id2 = o2.getId();
                    if (ObjectUtils.equal(id1, id2)) {
                        Integer mensagem1 = o1.getTotalMensagens();
                        Integer mensagem2 = o2.getTotalMensagens();
                        if (ObjectUtils.equal(mensagem1, mensagem2)) {
                            return 0;
                        } else {
                            if (mensagem1 == null) {
                                return -1;
                            } else if (mensagem2 == null) {
                                return 1;
                            } else {
                                return mensagem1.compareTo(mensagem2);
                            }
                        }
                    } else {
                        if (id1 == null) {
                            return -1;
                        } else if (id2 == null) {
                            return 1;
                        } else {
                            return id1.compareTo(id2);
                        }
                    }
                } else {
                    if (momento1 == null) {
                        return -1;
                    } else if (momento2 == null) {
                        return 1;
                    } else {
                        // Momentos are compared as numbers when both parse, so "9" sorts before
                        // "10" although plain string order would put "10" first; if only one
                        // parses, the numeric one goes first, otherwise string order is used.
                        try {
                            Integer momentoI1 = Integer.parseInt(momento1);
                            Integer momentoI2 = Integer.parseInt(momento2);
                            return momentoI1.compareTo(momentoI2);
                        } catch (NumberFormatException nfe) {
                            boolean numerico1 = isMomentoNumerico(momento1);
                            boolean numerico2 = isMomentoNumerico(momento2);
                            if (numerico1 != numerico2) {
                                return numerico1 ? -1 : 1;
                            }
                            return momento1.compareTo(momento2);
                        }
                    }
                }
            } else {
                if (ordem1 == null) {
                    return -1;
                } else if (ordem2 == null) {
                    return 1;
                } else {
                    return ordem1.compareTo(ordem2);
                }
            }
        });
        Collections.reverse(lances);

        this.lances = new ArrayList<>();
        this.importantLances = new ArrayList<>();
        // Ids seen in a deletion or alteration; since newer records come first, a newer deletion
        // or alteration hides every older inclusion or alteration with the same id, so only the
        // newest alteration of an id survives.
        Set<Integer> excluidos = new HashSet<>();
        Set<Integer> alterados = new HashSet<>();
        for (LanceImpl item : lances) {
            // Twitter records are skipped entirely, including deletions, so they never touch the
            // id sets.
            if (!item.isTwitter()) {
                if (item.isExclusao()) {
                    if (item.getId() != null) {
                        // A deletion without an id has no effect; with an id, any equal record
                        // already added to either list is removed too.
                        excluidos.add(item.getId());
                        importantLances.remove(item);
                        this.lances.remove(item);
                    }
                } else if (item.isInclusao() || item.isAlteracao()) {
                    if (item.getId() != null) {
                        if (!excluidos.contains(item.getId()) && !alterados.contains(item.getId())) {
                            // Cards, important events, goals and substitutions go into both lists,
                            // other plain events only into lances, and a record matching none of
                            // these is dropped.
                            if (item.isLanceCartao() || item.isLanceImportante() || item.isLanceGol() || item.isLanceSubstituicao()) {
                                this.importantLances.add(item);
                                this.lances.add(item);
                            } else if (item.isLance()) {
                                this.lances.add(item);
                            }
                            if (item.isAlteracao()) {
                                alterados.add(item.getId());
                            }
                        }
                    }
                }
            }
        }

        rebuildEscalacaoData();

        return buildUpdateData();
    }

    private static boolean isMomentoNumerico(String momento) {
        try {
            Integer.parseInt(momento);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    @Override
    public List<EscalacaoDataPlayer> getPlayers() {
        if (escalacaoData != null) {
            return escalacaoData.getStartingPlayers();
        }
        return Collections.emptyList();
    }

    @Override
    public List<LanceImpl> getImportantLances() {
        return importantLances;
    }

    @Override
    public List<LanceImpl> getLances() {
        return lances;
    }

    @Override
    public List<EscalacaoData.DataHolder> getDataHolders() {
        if (escalacaoData != null) {
            return escalacaoData.getRows();
        }
        return Collections.emptyList();
    }

    /**
     * True until setEscalacao receives a non-null lineup.
     */
    boolean isEscalacaoMissing() {
        return escalacao == null;
    }

    public LiveMatchModel.UpdateData setEscalacao(EscalacaoModel escalacao) {
        this.escalacao = escalacao;
        rebuildEscalacaoData();
        return buildUpdateData();
    }

    /**
     * Returns null rather than an empty array when no lineup data exists, unlike the list getters.
     */
    @Override
    public int[] getFormation() {
        if (escalacaoData != null) {
            return escalacaoData.getFormation();
        }
        return null;
    }
}

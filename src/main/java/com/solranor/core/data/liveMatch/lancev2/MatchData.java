/*
 * Wraps a list of LanceV2 entries and a Transmissao tree, and offers lookups into that tree that
 * tolerate missing data. Team ids and lineup ids come from transmissao.jogoSde.resultados.
 * Lineups, athletes and technicians are read from the maps in transmissao.jogoSde.referencias.
 * Each getter checks the chain one link at a time and returns null as soon as a link is absent. A
 * lineup lookup takes two steps: a private id getter picks the key, then the escalacao map is
 * indexed with it.
 */
package com.solranor.core.data.liveMatch.lancev2;

import com.solranor.core.data.liveMatch.lancev2.escalacao.Atleta;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Escalacao;
import com.solranor.core.data.liveMatch.lancev2.escalacao.JogoSde;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Referencias;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Resultados;
import com.solranor.core.data.liveMatch.lancev2.escalacao.Transmissao;

import java.util.List;
import java.util.Map;

public class MatchData {

    /**
     * Stored as given. getLances returns this same list reference, so changes a caller makes to it
     * are seen by every other holder.
     */
    private final List<LanceV2> lances;
    private final Transmissao transmissao;

    public MatchData(List<LanceV2> lances, Transmissao transmissao) {
        this.lances = lances;
        this.transmissao = transmissao;
    }

    /**
     * Reads the home lineup id, which is a key into referencias.escalacao and is distinct from the
     * team id. It is null if any link of the chain is missing.
     */
    private Integer getHomeLineupId() {
        return (transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.resultados != null &&
                transmissao.jogoSde.resultados.escalacaoMandanteId != null) ?
                transmissao.jogoSde.resultados.escalacaoMandanteId : null;
    }

    private Integer getAwayLineupId() {
        return (transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.resultados != null &&
                transmissao.jogoSde.resultados.escalacaoVisitanteId != null) ?
                transmissao.jogoSde.resultados.escalacaoVisitanteId : null;
    }

    public Integer getHomeTeamId() {
        return (transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.resultados != null &&
                transmissao.jogoSde.resultados.equipeMandanteId != null) ?
                transmissao.jogoSde.resultados.equipeMandanteId : null;
    }

    public Integer getAwayTeamId() {
        return (transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.resultados != null &&
                transmissao.jogoSde.resultados.equipeVisitanteId != null) ?
                transmissao.jogoSde.resultados.equipeVisitanteId : null;
    }

    /**
     * getHomeLineupId runs twice, once for the null check and once as the map key; both calls read
     * the same field. The result is also null when the id has no entry in the escalacao map.
     */
    public Escalacao getHomeLineup() {
        return (transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.referencias != null &&
                transmissao.jogoSde.referencias.escalacao != null &&
                getHomeLineupId() != null ) ?
                transmissao.jogoSde.referencias.escalacao.get(getHomeLineupId()) : null;
    }

    public Escalacao getAwayLineup() {
        return (transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.referencias != null &&
                transmissao.jogoSde.referencias.escalacao != null &&
                getAwayLineupId() != null ) ?
                transmissao.jogoSde.referencias.escalacao.get(getAwayLineupId()) : null;
    }

    public List<LanceV2> getLances() {
        return lances;
    }

    /**
     * Unlike getTechnician, this method does not null-check athleteId; the id goes straight to
     * atletas.get. The result is null when the chain is broken or the id is not a key.
     */
    public Atleta getAthlete(Integer athleteId) {
        return transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.referencias != null &&
                transmissao.jogoSde.referencias.atletas != null ?
                transmissao.jogoSde.referencias.atletas.get(athleteId) : null;
    }

    /**
     * Technicians come from referencias.tecnicos but share the Atleta type, so callers read names
     * and photos through the same accessors as for players.
     */
    public Atleta getTechnician(Integer technicianId) {
        return (technicianId != null &&
                transmissao != null &&
                transmissao.jogoSde != null &&
                transmissao.jogoSde.referencias != null &&
                transmissao.jogoSde.referencias.tecnicos != null) ?
                transmissao.jogoSde.referencias.tecnicos.get(technicianId) : null;
    }
}

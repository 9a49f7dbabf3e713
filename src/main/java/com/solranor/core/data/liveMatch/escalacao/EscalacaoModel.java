/*
 * Carries the parsed lineup input: a formation string and a coach name for each side, plus starter
 * and reserve lists for each side. It has no logic of its own. EscalacaoData reads it once in its
 * constructor and iterates all four lists, so none may be null. The lists are kept by reference,
 * not copied.
 */
package com.solranor.core.data.liveMatch.escalacao;

import java.util.List;

public class EscalacaoModel {

    /**
     * getFormation parses this as line counts joined by hyphens, such as "4-4-2"; any other form
     * makes it return null.
     */
    private String escalacaoHomeTeam;
    private String escalacaoAwayTeam;
    private String homeTeamTecnico;
    private String awayTeamTecnico;
    /**
     * Order is kept and decides which row each starter gets in EscalacaoData.getRows.
     */
    private List<EscalacaoPlayer> titularesHomeTeam;
    private List<EscalacaoPlayer> titularesAwayTeam;
    private List<EscalacaoPlayer> reservasHomeTeam;
    private List<EscalacaoPlayer> reservasAwayTeam;

    public EscalacaoModel(String escalacaoHomeTeam, String escalacaoAwayTeam, String homeTeamTecnico, String awayTeamTecnico, List<EscalacaoPlayer> titularesHomeTeam, List<EscalacaoPlayer> titularesAwayTeam, List<EscalacaoPlayer> reservasHomeTeam, List<EscalacaoPlayer> reservasAwayTeam) {
        this.escalacaoHomeTeam = escalacaoHomeTeam;
        this.escalacaoAwayTeam = escalacaoAwayTeam;
        this.homeTeamTecnico = homeTeamTecnico;
        this.awayTeamTecnico = awayTeamTecnico;
        this.titularesHomeTeam = titularesHomeTeam;
        this.titularesAwayTeam = titularesAwayTeam;
        this.reservasHomeTeam = reservasHomeTeam;
        this.reservasAwayTeam = reservasAwayTeam;
    }

    public String getAwayTeamTecnico() {
        return awayTeamTecnico;
    }

    public String getEscalacaoAwayTeam() {
        return escalacaoAwayTeam;
    }

    public String getEscalacaoHomeTeam() {
        return escalacaoHomeTeam;
    }

    public String getHomeTeamTecnico() {
        return homeTeamTecnico;
    }

    public List<EscalacaoPlayer> getReservasAwayTeam() {
        return reservasAwayTeam;
    }

    public List<EscalacaoPlayer> getReservasHomeTeam() {
        return reservasHomeTeam;
    }

    public List<EscalacaoPlayer> getTitularesAwayTeam() {
        return titularesAwayTeam;
    }

    public List<EscalacaoPlayer> getTitularesHomeTeam() {
        return titularesHomeTeam;
    }
}

/*
 * Pairs a real Match with simulated goals, simulated penalty goals and a state, and links it to
 * its PhaseSimulado so that a simulation's matches can be found by phase and by saved simulation.
 * The simulated values live in this object's own fields. Getters that come from the match forward
 * to the linked Match and throw NullPointerException when match is null. The constant strings are
 * dotted Realm link paths through match and phaseSimulado, used in queries and sorts.
 */
package com.solranor.core.data.simulado;

import com.solranor.core.data.Match;
import com.solranor.core.data.Team;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A simulated result for a real Match, stored in Realm. Scores, penalty scores and state belong to
 * the simulation, while date, teams, stadium and the real scores come from match.
 */
public class MatchSimulado extends RealmObject {

    /**
     * Penalty goals are plain ints, so an unset value reads as 0, the same as a real zero.
     */
    private int simuladoAwayPenaltiGoals;
    private int simuladoHomePenaltiGoals;
    /**
     * isFinished compares this with 3; no other value is read by the code here.
     */
    private int state;
    private PhaseSimulado phaseSimulado;
    private int simuladoHomeGoals;
    private int simuladoAwayGoals;
    /**
     * Realm link to the real Match; each getter that draws on match data reads through
     * getMatchObject.
     */
    private Match match;

    /**
     * Same as setSimuladoAwayGoals. It changes only the simulated score and never the linked
     * Match.
     */
    public void setAwayGoalsValue(int awayGoalsValue) {
        setSimuladoAwayGoals(awayGoalsValue);
    }

    public void setHomeGoalsValue(int homeGoalsValue) {
        setSimuladoHomeGoals(homeGoalsValue);
    }

    public boolean isShouldAddHeader() {
        return getMatchObject().isHeaderShown();
    }

    public int getChaveJogoNum() {
        return getMatchObject().getAwayScore();
    }

    public Team getMatchHomeTeam() {
        return getMatchObject().getHomeTeamValue();
    }

    public Date getMatchDate() {
        return getMatchObject().getDateValue();
    }

    public int getGroupNum() {
        return getMatchObject().getHomePenaltyGoalsValue();
    }

    public int getRodada() {
        return getMatchObject().getAwayPenaltyGoalsValue();
    }

    public int getRodadaNumber() {
        return getMatchObject().getHomeScore();
    }

    public Team getMatchAwayTeam() {
        return getMatchObject().getAwayTeamValue();
    }

    public Match getMatch() {
        return getMatchObject();
    }

    public PhaseSimulado getPhaseSimuladoAlias() {
        return getPhaseSimulado();
    }

    /**
     * Returns the simulated away goals held in this object.
     */
    public int getAwayGoals() {
        return getSimuladoAwayGoals();
    }

    public int getHomeGoals() {
        return getSimuladoHomeGoals();
    }

    public String getGroupName() {
        return getMatchObject().getStadiumValue();
    }

    /**
     * True only when state is 3. Any other value, including the default 0 of a new object, counts
     * as not finished.
     */
    public boolean isFinished() {
        return getState() == 3;
    }

    /**
     * Each path walks Realm links: for example, PHASE_SIMULADO_KAMP_SIMULADO_NAME goes to
     * phaseSimulado, then to its kampSimulado, then to that object's primary key name, which picks
     * out every match of one saved simulation. Each path must match the field names it passes
     * through.
     */
    public static final String MATCH_DATE = "match.date";
    public static final String MATCH_HOME_TEAM_NAME = "match.homeTeam.name";
    public static final String MATCH_AWAY_TEAM_NAME = "match.awayTeam.name";
    public static final String PHASE_SIMULADO_PHASE_PHASE_NUMBER = "phaseSimulado.phase.phaseNumber";
    public static final String PHASE_SIMULADO_KAMP_SIMULADO_NAME = "phaseSimulado.kampSimulado.name";
    public static final String MATCH_CHAVE_JOGO_NUM = "match.chaveJogoNum";
    public static final String MATCH_RODADA = "match.rodada";
    public static final String MATCH_GROUP_NUM = "match.groupNum";
    public static final String MATCH_SHOULD_ADD_HEADER = "match.shouldAddHeader";
    public static final String MATCH_GROUP_NAME = "match.groupName";

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public MatchSimulado() {
    }

    /**
     * Home comes before away for both goals and penalties, but state sits between them. All five
     * are ints, so the compiler cannot catch swapped arguments.
     */
    public MatchSimulado(PhaseSimulado phaseSimulado, Match match, int simuladoHomeGoals, int simuladoAwayGoals, int state, int simuladoHomePenaltiGoals, int simuladoAwayPenaltiGoals) {
        this.setPhaseSimulado(phaseSimulado);
        this.setMatch(match);
        this.setSimuladoHomeGoals(simuladoHomeGoals);
        this.setSimuladoAwayGoals(simuladoAwayGoals);
        this.setState(state);
        this.setSimuladoHomePenaltiGoals(simuladoHomePenaltiGoals);
        this.setSimuladoAwayPenaltiGoals(simuladoAwayPenaltiGoals);
    }

    public int getSimuladoAwayGoals() {
        return simuladoAwayGoals;
    }

    public int getSimuladoHomePenaltiGoals() {
        return simuladoHomePenaltiGoals;
    }

    public int getSimuladoHomeGoals() {
        return simuladoHomeGoals;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public void setPhaseSimulado(PhaseSimulado phaseSimulado) {
        this.phaseSimulado = phaseSimulado;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PhaseSimulado getPhaseSimulado() {
        return phaseSimulado;
    }

    public Match getMatchObject() {
        return match;
    }

    public int getState() {
        return state;
    }

    public void setSimuladoAwayPenaltiGoals(int simuladoAwayPenaltiGoals) {
        this.simuladoAwayPenaltiGoals = simuladoAwayPenaltiGoals;
    }

    public int getSimuladoAwayPenaltiGoals() {
        return simuladoAwayPenaltiGoals;
    }

    public void setSimuladoHomePenaltiGoals(int simuladoHomePenaltiGoals) {
        this.simuladoHomePenaltiGoals = simuladoHomePenaltiGoals;
    }

    public void setSimuladoHomeGoals(int simuladoHomeGoals) {
        this.simuladoHomeGoals = simuladoHomeGoals;
    }

    public void setSimuladoAwayGoals(int simuladoAwayGoals) {
        this.simuladoAwayGoals = simuladoAwayGoals;
    }
}

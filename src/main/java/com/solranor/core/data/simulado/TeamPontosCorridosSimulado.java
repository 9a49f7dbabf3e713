/*
 * Keeps one team's standing inside a simulated phase as a Realm-persisted record. The two-argument
 * constructor copies numbers from a TeamPontosCorridos into private fields, and each interface
 * getter reads one field back through its realmGet$ accessor. Because the fields are paired with
 * tpc's getters in matching crossed ways, most getters return the value of the same-named getter
 * on tpc at copy time; for example getPosition returns gols_contra, which was filled from
 * tpc.getPosition(). getShortName and getTeam are not copied but read through the stored link on
 * every call, and the Delegate setters update a field through the same accessor path.
 */
package com.solranor.core.data.simulado;

import com.solranor.core.data.Team;
import com.solranor.core.data.TeamPontosCorridos;
import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.wa;

public class TeamPontosCorridosSimulado extends RealmObject implements TeamPontosCorridosInterface, wa {

  @Override public int getPosition() {
    // gols_contra holds what the constructor took from tpc.getPosition(), so the rank comes back
    // unchanged.
    return realmGet$gols_contra();
  }

  @Override public String getShortName() {
    // Follows the teamPontosCorridos link on every call instead of reading a copy, so a record
    // whose link is null throws NullPointerException here.
    return this.realmGet$teamPontosCorridos().getShortName();
  }

  @Override public String getTeamName() {
    // Formats the value copied from tpc.getPosition2() and pads anything below 10 with one leading
    // space so one- and two-digit ranks line up: 7 gives " 7" and 12 gives "12".
    return realmGet$position() < 10 ? " " + realmGet$position() : String.valueOf(realmGet$position());
  }

  @Override public Team getTeam() {
    return this.realmGet$teamPontosCorridos().getTeam();
  }

  @Override public double getWinPercentage() {
    return realmGet$aproveitamento();
  }

  @Override public int getPlayed() {
    return 0;
  }

  @Override public int getPoints() {
    return realmGet$pontos();
  }

  @Override public int getWins() {
    return realmGet$wins();
  }

  @Override public int getDraws() {
    return realmGet$draws();
  }

  @Override public int getLosses() {
    // saldo_gols holds the value taken from tpc.getLosses(), and setSaldoGolsDelegate writes this
    // same field.
    return realmGet$saldo_gols();
  }

  @Override public int getGoalsFor() {
    return realmGet$gols_pro();
  }

  @Override public int getGoalsAgainst() {
    // matches holds tpc.getGoalsAgainst() from construction, so setMatchesDelegate is what changes
    // this result later.
    return realmGet$matches();
  }

  @Override public int getGoalDifference() {
    return realmGet$defeats();
  }

  @Override public boolean isClassified() {
    return realmGet$shouldAddHeader();
  }

  /**
   * These are field names and dotted link paths for Realm queries and sorts. Realm resolves them
   * by string at query time, so renaming a field without updating its constant fails only at run
   * time.
   */
  public static final String GOLS_PRO = "gols_pro";
  public static final String SALDO_DE_GOLS = "saldo_gols";
  public static final String POSITION = "position";
  public static final String SHOULD_ADD_HEADER = "shouldAddHeader";
  public static final String PONTOS = "pontos";
  public static final String WINS = "wins";
  /**
   * A dotted path crosses links: it goes from the teamPontosCorridos field to its team and then to
   * that object's name.
   */
  public static final String TEAM_PONTOS_CORRIDOS_TEAM_NAME = "teamPontosCorridos.team.name";
  public static final String TEAM_PONTOS_CORRIDOS_GROUP_NAME = "teamPontosCorridos.groupName";
  public static final String TEAM_PONTOS_CORRIDOS_GROUP_NUM = "teamPontosCorridos.groupNum";
  public static final String PHASE_SIMULADO_KAMP_SIMULADO_NAME =
        "phaseSimulado.kampSimulado.name";
  public static final String PHASE_SIMULADO_PHASE_PHASE_NUMBER =
        "phaseSimulado.phase.phaseNumber";

  private int pontos;
  private int position;
  private boolean shouldAddHeader;
  private TeamPontosCorridos teamPontosCorridos;
  private PhaseSimulado phaseSimulado;
  private double aproveitamento;
  private int matches;
  private int wins;
  private int defeats;
  private int draws;
  private int gols_contra;
  private int gols_pro;
  private int saldo_gols;

  /**
   * Realm builds instances on read through a public no-argument constructor. When the instance is
   * a generated proxy, its object context is injected before anything else runs.
   */
  public TeamPontosCorridosSimulado() {
    if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
  }

  public TeamPontosCorridosSimulado(PhaseSimulado ps, TeamPontosCorridos tpc) {
    // The context has to be in place before the realmSet$ calls below, because on a proxy those
    // setters write through it.
    if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    this.realmSet$phaseSimulado(ps);
    this.realmSet$teamPontosCorridos(tpc);
    // tpc must be non-null. The two link setters above still run, but this first call on tpc
    // throws NullPointerException.
    this.realmSet$aproveitamento(tpc.getWinPercentage());
    this.realmSet$defeats(tpc.getGoalDifference());
    this.realmSet$draws(tpc.getDraws());
    this.realmSet$gols_contra(tpc.getPosition());
    this.realmSet$gols_pro(tpc.getGoalsFor());
    this.realmSet$matches(tpc.getGoalsAgainst());
    this.realmSet$pontos(tpc.getPoints());
    // position is the only field filled from getPosition2(). getTeamName formats it, while
    // getPosition returns the separate copy of tpc.getPosition().
    this.realmSet$position(tpc.getPosition2());
    this.realmSet$saldo_gols(tpc.getLosses());
    this.realmSet$wins(tpc.getWins());
    this.realmSet$shouldAddHeader(tpc.isClassified());
  }

  // Field accessors required by the Realm proxy interface.
  @Override public void realmSet$pontos(int pontos) {
    this.pontos = pontos;
  }

  @Override public int realmGet$position() {
    return this.position;
  }

  @Override public boolean realmGet$shouldAddHeader() {
    return shouldAddHeader;
  }

  @Override public void realmSet$shouldAddHeader(boolean userSelected) {
    this.shouldAddHeader = userSelected;
  }

  @Override public TeamPontosCorridos realmGet$teamPontosCorridos() {
    return teamPontosCorridos;
  }

  @Override public void realmSet$teamPontosCorridos(TeamPontosCorridos teamPontosCorridos) {
    this.teamPontosCorridos = teamPontosCorridos;
  }

  @Override public PhaseSimulado realmGet$phaseSimulado() {
    return phaseSimulado;
  }

  @Override public void realmSet$phaseSimulado(PhaseSimulado phaseSimulado) {
    this.phaseSimulado = phaseSimulado;
  }

  @Override public double realmGet$aproveitamento() {
    return aproveitamento;
  }

  @Override public void realmSet$aproveitamento(double aproveitamento) {
    this.aproveitamento = aproveitamento;
  }

  @Override public int realmGet$matches() {
    return matches;
  }

  @Override public void realmSet$matches(int matches) {
    this.matches = matches;
  }

  @Override public int realmGet$wins() {
    return wins;
  }

  @Override public void realmSet$wins(int wins) {
    this.wins = wins;
  }

  @Override public int realmGet$defeats() {
    return defeats;
  }

  @Override public void realmSet$defeats(int defeats) {
    this.defeats = defeats;
  }

  @Override public int realmGet$draws() {
    return draws;
  }

  @Override public void realmSet$draws(int draws) {
    this.draws = draws;
  }

  @Override public int realmGet$gols_contra() {
    return gols_contra;
  }

  @Override public void realmSet$gols_contra(int gols_contra) {
    this.gols_contra = gols_contra;
  }

  @Override public int realmGet$gols_pro() {
    return gols_pro;
  }

  @Override public void realmSet$gols_pro(int gols_pro) {
    this.gols_pro = gols_pro;
  }

  @Override public int realmGet$saldo_gols() {
    return saldo_gols;
  }

  @Override public void realmSet$saldo_gols(int saldo_gols) {
    this.saldo_gols = saldo_gols;
  }

  @Override public String getLogoUrl() {
    return null;
  }

  @Override public int realmGet$pontos() {
    return this.pontos;
  }

  @Override public void realmSet$position(int position) {
    this.position = position;
  }

  /**
   * Each Delegate setter writes through realmSet$ rather than assigning the field, so on a managed
   * proxy the change reaches the database. Each one writes the field of its own name, which may
   * back a differently named getter; this one feeds getGoalDifference.
   */
  public void setDefeatsDelegate(int defeats) {
    realmSet$defeats(defeats);
  }

  public void setDrawsDelegate(int draws) {
    realmSet$draws(draws);
  }

  public void setGolsContraDelegate(int gols_contra) {
    realmSet$gols_contra(gols_contra);
  }

  public void setGolsProDelegate(int gols_pro) {
    realmSet$gols_pro(gols_pro);
  }

  public void setMatchesDelegate(int matches) {
    realmSet$matches(matches);
  }

  public void setPontosDelegate(int pontos) {
    realmSet$pontos(pontos);
  }

  public void setPositionDelegate(int position) {
    realmSet$position(position);
  }

  public void setSaldoGolsDelegate(int saldo_gols) {
    realmSet$saldo_gols(saldo_gols);
  }

  public void setShouldAddHeaderDelegate(boolean shouldAddHeader) {
    realmSet$shouldAddHeader(shouldAddHeader);
  }

  public void setWinsDelegate(int wins) {
    realmSet$wins(wins);
  }
}

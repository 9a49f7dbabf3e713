/*
 * Stores one row of a standings table as a RealmObject: a Team and Phase plus points, wins, draws,
 * defeats, goal counts, position, variacao, aproveitamento, group number and name, a row colour
 * string, a header flag and a sync time. The full constructor fills every field and stamps
 * lastSynced with the current time, and copyFrom refreshes an existing row from a newer one.
 * Public methods reach the fields only through the short accessors, many of which share a name and
 * differ only by parameter type.
 */
package com.solranor.core.data;

import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ma;

import java.util.Date;

public class TeamPontosCorridos extends RealmObject
        implements com.solranor.core.data.interfaces.TeamPontosCorridosInterface, ma {
    /**
     * Field names and dotted paths through phase and team, kept as strings; phase.kamp.name walks
     * two links.
     */
    public static final String PHASE_PHASE_NUMBER = "phase.phaseNumber";
    public static final String PHASE_KAMP_NAME = "phase.kamp.name";
    public static final String TEAM_NAME = "team.name";
    public static final String POSITION = "position";
    public static final String GROUP_NUM = "groupNum";
    public static final String GROUP_NAME = "groupName";
    public static final String SHOULD_ADD_HEADER = "shouldAddHeader";
    /**
     * aproveitamento is the only double field; getWinPercentage returns it as stored, with no
     * rounding.
     */
    private double aproveitamento;
    private String backgroundRowColor;
    private int defeats;
    private int draws;
    private int gols_contra;
    private int gols_pro;
    private String groupName;
    private int groupNum;
    private int matches;
    private Phase phase;
    private int pontos;
    private int position;
    private int saldo_gols;
    private boolean shouldAddHeader;
    private Team team;
    private int variacao;
    private int wins;
    private Date lastSynced;

    public TeamPontosCorridos() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getPoints() {
        return z();
    }

    @Override
    public int getWins() {
        return o();
    }

    // position as text, single digits padded with a leading space
    @Override
    public String getTeamName() {
        // For example position 7 gives " 7" and 12 gives "12"; zero and negative positions also
        // take the padded branch, so -3 becomes " -3".
        if (f() < 10) {
            return " " + f();
        }
        return String.valueOf(f());
    }

    @Override
    public int getGoalsFor() {
        return y();
    }

    @Override
    public boolean isClassified() {
        return g();
    }

    @Override
    public int getDraws() {
        return s();
    }

    public Phase getPhase() {
        return d();
    }

    /**
     * Reads the position field directly, the same value that getTeamName formats.
     */
    public int getPosition2() {
        return f();
    }

    @Override
    public String getShortName() {
        return t();
    }

    @Override
    public int getLosses() {
        return n();
    }

    @Override
    public double getWinPercentage() {
        return i();
    }

    public void setPhase(Phase phase) {
        a(phase);
    }

    @Override
    public int getGoalsAgainst() {
        return v();
    }

    public void setTeam(Team team) {
        a(team);
    }

    @Override
    public Team getTeam() {
        return j();
    }

    @Override
    public int getPlayed() {
        return ha();
    }

    @Override
    public String getLogoUrl() {
        return Da();
    }

    @Override
    public int getPosition() {
        return m();
    }

    @Override
    public int getGoalDifference() {
        return A();
    }

    /**
     * Overloads decide which field a call sets: a(int) writes position while a(double) writes
     * aproveitamento, so a(5) and a(5.0) change different fields. e(int) and e(String), d(int) and
     * d(String), and b(int) and b(boolean) split the same way between wins and backgroundRowColor,
     * pontos and groupName, and matches and shouldAddHeader.
     */
    public TeamPontosCorridos(Team team, Phase phase, double aproveitamento, int defeats, int draws, int gols_contra, int gols_pro, int matches, int pontos, int position, int saldo_gols, int wins, String backgroundRowColor, int variacao, int groupNum, String groupName, boolean shouldAddHeader) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(team);
        a(phase);
        a(aproveitamento);
        g(defeats);
        j(draws);
        k(gols_contra);
        i(gols_pro);
        b(matches);
        d(pontos);
        a(position);
        h(saldo_gols);
        e(wins);
        e(backgroundRowColor);
        z(variacao);
        d(groupName);
        c(groupNum);
        b(shouldAddHeader);
        // lastSynced records when the row was built; copyFrom later replaces it with the other
        // row's time.
        a(new Date());
    }

    /**
     * Copies every field except team, so this row keeps its Team while taking phase, all counts,
     * colour, group, header flag and lastSynced from the other row. Each line pairs a getter with
     * the setter of the same field, for example o() with j(int) for draws and ha() with z(int) for
     * variacao, even though z() itself reads pontos.
     */
    public void copyFrom(TeamPontosCorridos other) {
        a(other.d());
        a(other.i());
        g(other.A());
        j(other.o());
        k(other.m());
        i(other.y());
        b(other.v());
        d(other.z());
        a(other.f());
        h(other.n());
        e(other.s());
        e(other.Da());
        z(other.ha());
        d(other.t());
        c(other.u());
        b(other.g());
        a(other.c());
    }

    @Override
    public int A() {
        return defeats;
    }

    @Override
    public String Da() {
        return backgroundRowColor;
    }

    @Override
    public void a(double d) {
        aproveitamento = d;
    }

    @Override
    public void a(int i) {
        position = i;
    }

    @Override
    public void a(Phase phase) {
        this.phase = phase;
    }

    @Override
    public void a(Team team) {
        this.team = team;
    }

    @Override
    public void a(Date date) {
        lastSynced = date;
    }

    @Override
    public void b(int i) {
        matches = i;
    }

    @Override
    public void b(boolean z) {
        shouldAddHeader = z;
    }

    @Override
    public Date c() {
        return lastSynced;
    }

    @Override
    public void c(int i) {
        groupNum = i;
    }

    @Override
    public Phase d() {
        return phase;
    }

    @Override
    public void d(int i) {
        pontos = i;
    }

    @Override
    public void d(String str) {
        groupName = str;
    }

    @Override
    public void e(int i) {
        wins = i;
    }

    @Override
    public void e(String str) {
        backgroundRowColor = str;
    }

    @Override
    public int f() {
        return position;
    }

    @Override
    public void g(int i) {
        defeats = i;
    }

    @Override
    public boolean g() {
        return shouldAddHeader;
    }

    @Override
    public void h(int i) {
        saldo_gols = i;
    }

    @Override
    public int ha() {
        return variacao;
    }

    @Override
    public double i() {
        return aproveitamento;
    }

    @Override
    public void i(int i) {
        gols_pro = i;
    }

    @Override
    public Team j() {
        return team;
    }

    @Override
    public void j(int i) {
        draws = i;
    }

    @Override
    public void k(int i) {
        gols_contra = i;
    }

    @Override
    public int m() {
        return gols_contra;
    }

    @Override
    public int n() {
        return saldo_gols;
    }

    @Override
    public int o() {
        return draws;
    }

    @Override
    public int s() {
        return wins;
    }

    @Override
    public String t() {
        return groupName;
    }

    @Override
    public int u() {
        return groupNum;
    }

    @Override
    public int v() {
        return matches;
    }

    @Override
    public int y() {
        return gols_pro;
    }

    @Override
    public int z() {
        return pontos;
    }

    @Override
    public void z(int i) {
        variacao = i;
    }
}

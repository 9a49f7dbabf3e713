/*
 * Realm-stored record of one match: its teams, goals and penalty goals, state, round, group and
 * key numbers, competition names, and the time it was last synced. The public helpers reach every
 * field only through the short accessor overrides, several of which are overloads that differ only
 * by parameter type, such as o(String) for commonKampName and o(int) for home penalty goals.
 * copyFrom merges a fresh copy into an existing object. equals and hashCode use the same seven
 * fields, so equal objects hash alike.
 */
package com.solranor.core.data;

import android.text.TextUtils;

import app.util.DateUtils;

import io.realm.RealmObject;
import io.realm.ea;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Match extends RealmObject implements ea {

    /**
     * These strings match field names of this class; the dotted ones, such as homeTeam.name, name
     * a field reached through a linked object.
     */
    public static final String RODADA = "rodada";
    public static final String CHAVE_JOGO_NUM = "chaveJogoNum";
    public static final String GROUP_NUM = "groupNum";
    public static final String GROUP_NAME = "groupName";
    public static final String NO_GROUP_NAME = "";
    public static final String SHOULD_ADD_HEADER = "shouldAddHeader";
    /**
     * The -1 values mark a missing key, group or round; NO_GROUP_NAME is the empty-string
     * counterpart for groupName.
     */
    public static final int SEM_CHAVE = -1;
    public static final int NO_GROUP_NUM = -1;
    public static final int SEM_RODADA = -1;
    public static final String KAMP_NAME = "kampName";
    public static final String COMMON_KAMP_NAME = "commonKampName";
    public static final String HOME_TEAM_NAME = "homeTeam.name";
    public static final String AWAY_TEAM_NAME = "awayTeam.name";
    /**
     * State codes held in state; isFinished and isInProgress compare r() against FINALIZADO and
     * EM_ANDAMENTO.
     */
    public static final int NAO_INICIADO = 1;
    public static final int EM_ANDAMENTO = 2;
    public static final int FINALIZADO = 3;
    public static final String STATE = "state";

    public static final String PHASE_KAMPS_NAME = "phase.kamp.name";
    public static final int CHAVE_FINAL = Integer.MAX_VALUE;
    public static final String PHASE_PHASE_NUMBER = "phase.phaseNumber";

    private Phase phase;
    private Date date;

    private Team homeTeam;
    private Team awayTeam;

    private String name;

    private int homeGoals;
    private int awayGoals;
    private int golsPenaltiMandante;
    private int golsPenaltiVisitante;
    private String url;
    private String stadium;
    private int state;
    private int rodada;
    private int groupNum;

    private String kampName;
    private String commonKampName;
    private String groupName;
    private int chaveJogoNum;
    private boolean shouldAddHeader;
    private Date lastSynced;

    public Match() {
        // a Realm proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Match(Phase phase, Date date, Team homeTeam, Team awayTeam, int homeGoals, int awayGoals,
                 String url, String stadium, String name, int state, int rodada, int groupNum,
                 String groupName, int chaveJogoNum, int golsPenaltiMandante,
                 int golsPenaltiVisitante, boolean shouldAddHeader) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(phase);
        // Reads the kamp name from the phase just set, so phase and its kamp must be non-null or
        // this throws NullPointerException. The name goes into commonKampName through o(String),
        // while kampName stays unset.
        o(d().getKamp().getName());
        b(date);
        b(homeTeam);
        c(awayTeam);
        m(homeGoals);
        l(awayGoals);
        b(url);
        g(stadium);
        a(name);
        f(state);
        x(rodada);
        d(groupName);
        c(groupNum);
        r(chaveJogoNum);
        o(golsPenaltiMandante);
        p(golsPenaltiVisitante);
        b(shouldAddHeader);
        // lastSynced is stamped with the construction time.
        a(new Date());
    }

    public Match(Date date, String kampName, Team homeTeam, Team awayTeam, int homeGoals,
                 int awayGoals, String url, int state, int golsPenaltiMandante,
                 int golsPenaltiVisitante) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        b(date);
        // kampName and commonKampName both take the same value. This constructor does not set
        // phase, name, stadium, group, round or key.
        k(kampName);
        o(kampName);
        b(homeTeam);
        c(awayTeam);
        m(homeGoals);
        l(awayGoals);
        b(url);
        f(state);
        o(golsPenaltiMandante);
        p(golsPenaltiVisitante);
        a(new Date());
    }

    /**
     * Always copies kampName, date, both teams, goals, penalty goals, state and commonKampName.
     * includeDetails adds phase, key number, group name and number, header flag, round and
     * stadium. name is never copied.
     */
    public void copyFrom(Match matchSummary, boolean includeDetails) {
        this.k(matchSummary.P());
        this.b(matchSummary.p());
        this.b(matchSummary.xa());
        this.c(matchSummary.L());
        this.m(matchSummary.Ea());
        this.l(matchSummary.Fa());
        this.o(matchSummary.N());
        this.p(matchSummary.C());
        this.f(matchSummary.r());
        this.o(matchSummary.Ca());

        if (includeDetails) {
            this.a(matchSummary.d());
            this.r(matchSummary.ga());
            this.d(matchSummary.t());
            this.c(matchSummary.u());
            this.b(matchSummary.g());
            this.x(matchSummary.ia());
            this.g(matchSummary.G());
        }

        // A null or empty url in matchSummary keeps this object's url instead of clearing it.
        if (!TextUtils.isEmpty(matchSummary.b())) {
            this.b(matchSummary.b());
        }

        // lastSynced comes from matchSummary, not from the current time.
        this.a(matchSummary.c());
    }

    public boolean hasValidDate() {
        return isDateValid();
    }

    public boolean hasUrl() {
        return !TextUtils.isEmpty(b());
    }

    public boolean isUpcoming() {
        // True when there is a url or a valid date and the state is not FINALIZADO; for example, a
        // match with a url and state EM_ANDAMENTO counts as upcoming.
        return (hasUrlValue() || hasValidDate()) && !isFinished();
    }

    private boolean hasUrlValue() {
        return hasUrl();
    }

    public boolean isFinished() {
        return r() == FINALIZADO;
    }

    public boolean isInProgress() {
        return r() == EM_ANDAMENTO;
    }

    public int getNextChaveJogoNum() {
        // Adds one to chaveJogoNum: 4 gives 5, and CHAVE_FINAL (Integer.MAX_VALUE) wraps to
        // Integer.MIN_VALUE.
        return ga() + 1;
    }

    public int getRoundValue() {
        return ia();
    }

    public void setHeaderFlag(boolean newValue) {
        b(newValue);
    }

    public void assignPhase(Phase phase) {
        a(phase);
    }

    public void setGroup(String name, int num) {
        // Sets groupName and groupNum together through d(String) and c(int).
        d(name);
        c(num);
    }

    public void assignHomeTeam(Team teamValue) {
        b(teamValue);
    }

    public void assignAwayTeam(Team teamValue) {
        c(teamValue);
    }

    public Team getHomeTeamValue() {
        return xa();
    }

    public Team getAwayTeamValue() {
        return L();
    }

    public String getName() {
        return a();
    }

    public int getHomeScore() {
        return Ea();
    }

    public int getAwayScore() {
        return Fa();
    }

    public void setHomeGoalsValue(int homeGoalsScored) {
        m(homeGoalsScored);
    }

    public void setAwayGoalsValue(int awayGoalsScored) {
        l(awayGoalsScored);
    }

    public boolean isHeaderShown() {
        return g();
    }

    public boolean isDateValid() {
        // A null date fails before DateUtils.hasTime is called, so hasTime never receives null.
        return p() != null && DateUtils.hasTime(p());
    }

    public int getStateValue() {
        return r();
    }

    public String getUrlValue() {
        return b();
    }

    public String getStadiumValue() {
        return G();
    }

    public String getCommonKampNameValue() {
        return Ca();
    }

    public Date getDateValue() {
        return p();
    }

    public String getGroupNameCopy() {
        return t();
    }

    public int getHomePenaltyGoalsValue() {
        return N();
    }

    public int getAwayPenaltyGoalsValue() {
        return C();
    }

    public Phase getPhaseValue() {
        return d();
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Match match = (Match) obj;
        // Compares key number, round, phase, group name, date and both teams, where null equals
        // only null. name, goals, url, stadium, groupNum and kampName do not affect equality.
        if (ga() != match.ga()) return false;
        if (ia() != match.ia()) return false;
        if (d() != null ? !d().equals(match.d()) : match.d() != null) return false;
        if (t() != null ? !t().equals(match.t()) : match.t() != null) return false;
        if (p() != null ? !p().equals(match.p()) : match.p() != null) return false;
        if (xa() != null ? !xa().equals(match.xa()) : match.xa() != null) return false;
        if (L() != null ? !L().equals(match.L()) : match.L() != null) return false;

        return true;
    }

    @Override public int hashCode() {
        int result = 321;
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, over
        // the same fields that equals compares.
        result = 37*result + ga();
        result = 37*result + ia();
        result = 37*result + (d() != null ? d().hashCode() : 0);
        result = 37*result + (t() != null ? t().hashCode() : 0);
        // groupNum is not part of the hash
        result = 37*result + (p() != null ? p().hashCode() : 0);
        result = 37*result + (xa() != null ? xa().hashCode() : 0);
        result = 37*result + (L() != null ? L().hashCode() : 0);
        // kampName, commonKampName and state are not part of the hash
        return result;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        // Goal counts of -1 print as empty: home A with 2 goals against away B with -1 gives "A 2
        // X  B " followed by the date. Both teams must be non-null here.
        builder.append(xa().getName())
                .append(" ")
                .append(Ea() != -1 ? Ea() : "")
                .append(" X ")
                .append(Fa() != -1 ? Fa() : "")
                .append(" ")
                .append(L().getName())
                .append(" ")
                .append(p());

        return builder.toString();
    }

    @Override public String a() {
        return name;
    }

    @Override public void a(String name) {
        this.name = name;
    }

    @Override public Team xa() {
        return homeTeam;
    }

    @Override public void b(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    @Override public Team L() {
        return awayTeam;
    }

    @Override public void c(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    @Override public Date p() {
        return date;
    }

    @Override public void b(Date date) {
        this.date = date;
    }

    @Override public String P() {
        return kampName;
    }

    @Override public void k(String kampName) {
        this.kampName = kampName;
    }

    @Override public int Ea() {
        return homeGoals;
    }

    @Override public void m(int homeGoals) {
        this.homeGoals = homeGoals;
    }

    @Override public int Fa() {
        return awayGoals;
    }

    @Override public void l(int awayGoals) {
        this.awayGoals = awayGoals;
    }

    @Override public String G() {
        return stadium;
    }

    @Override public void g(String stadium) {
        this.stadium = stadium;
    }

    @Override public String b() {
        return url;
    }

    @Override public void b(String url) {
        this.url = url;
    }

    @Override public int r() {
        return state;
    }

    @Override public void f(int state) {
        this.state = state;
    }

    @Override public int ia() {
        return rodada;
    }

    @Override public void x(int rodada) {
        this.rodada = rodada;
    }

    @Override public int u() {
        return groupNum;
    }

    @Override public void c(int groupNum) {
        this.groupNum = groupNum;
    }

    @Override public String t() {
        return groupName;
    }

    @Override public void d(String groupName) {
        this.groupName = groupName;
    }

    @Override public Phase d() {
        return phase;
    }

    @Override public void a(Phase phase) {
        this.phase = phase;
    }

    @Override public int ga() {
        return chaveJogoNum;
    }

    @Override public void r(int chaveJogoNum) {
        this.chaveJogoNum = chaveJogoNum;
    }

    @Override public int N() {
        return golsPenaltiMandante;
    }

    /**
     * o(int) stores golsPenaltiMandante; the o(String) overload further down stores
     * commonKampName.
     */
    @Override public void o(int golsHomePenalti) {
        this.golsPenaltiMandante = golsHomePenalti;
    }

    @Override public int C() {
        return golsPenaltiVisitante;
    }

    @Override public void p(int golsAwayPenalti) {
        this.golsPenaltiVisitante = golsAwayPenalti;
    }

    @Override public boolean g() {
        return shouldAddHeader;
    }

    @Override public void b(boolean shouldAddHeader) {
        this.shouldAddHeader = shouldAddHeader;
    }

    /**
     * lastSynced is set to the creation time by both constructors and taken from the source by
     * copyFrom.
     */
    @Override public Date c() {
        return lastSynced;
    }

    @Override public void a(Date lastSynced) {
        this.lastSynced = lastSynced;
    }

    @Override public String Ca() {
        return commonKampName;
    }

    @Override public void o(String commonKampName) {
        this.commonKampName = commonKampName;
    }
}

// Stand-in for Realm's generated Match proxy interface (com_solranor_core_data_MatchRealmProxyInterface, under its obfuscated name): the field accessors Match implements, see README.
package io.realm;

import com.solranor.core.data.Phase;
import com.solranor.core.data.Team;

import java.util.Date;

public interface ea {

    /** Gets name. */
    String a();

    /** Sets name. */
    void a(String name);

    /** Gets homeTeam. */
    Team xa();

    /** Sets homeTeam. */
    void b(Team homeTeam);

    /** Gets awayTeam. */
    Team L();

    /** Sets awayTeam. */
    void c(Team awayTeam);

    /** Gets date. */
    Date p();

    /** Sets date. */
    void b(Date date);

    /** Gets kampName. */
    String P();

    /** Sets kampName. */
    void k(String kampName);

    /** Gets homeGoals. */
    int Ea();

    /** Sets homeGoals. */
    void m(int homeGoals);

    /** Gets awayGoals. */
    int Fa();

    /** Sets awayGoals. */
    void l(int awayGoals);

    /** Gets stadium. */
    String G();

    /** Sets stadium. */
    void g(String stadium);

    /** Gets url. */
    String b();

    /** Sets url. */
    void b(String url);

    /** Gets state. */
    int r();

    /** Sets state. */
    void f(int state);

    /** Gets rodada. */
    int ia();

    /** Sets rodada. */
    void x(int rodada);

    /** Gets groupNum. */
    int u();

    /** Sets groupNum. */
    void c(int groupNum);

    /** Gets groupName. */
    String t();

    /** Sets groupName. */
    void d(String groupName);

    /** Gets phase. */
    Phase d();

    /** Sets phase. */
    void a(Phase phase);

    /** Gets chaveJogoNum. */
    int ga();

    /** Sets chaveJogoNum. */
    void r(int chaveJogoNum);

    /** Gets golsPenaltiMandante. */
    int N();

    /** Sets golsPenaltiMandante. */
    void o(int golsHomePenalti);

    /** Gets golsPenaltiVisitante. */
    int C();

    /** Sets golsPenaltiVisitante. */
    void p(int golsAwayPenalti);

    /** Gets shouldAddHeader. */
    boolean g();

    /** Sets shouldAddHeader. */
    void b(boolean shouldAddHeader);

    /** Gets lastSynced. */
    Date c();

    /** Sets lastSynced. */
    void a(Date lastSynced);

    /** Gets commonKampName. */
    String Ca();

    /** Sets commonKampName. */
    void o(String commonKampName);
}

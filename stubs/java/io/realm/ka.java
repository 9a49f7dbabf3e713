// Stand-in for Realm's generated Scorer proxy interface (com_solranor_core_data_ScorerRealmProxyInterface, under its obfuscated name): the field accessors Scorer implements, see README.
package io.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Team;

import java.util.Date;

public interface ka {

    /** Gets goals. */
    int B();

    /** Gets name. */
    String a();

    /** Sets kamp. */
    void a(Kamp kamp);

    /** Sets team. */
    void a(Team team);

    /** Sets name. */
    void a(String str);

    /** Sets lastSynced. */
    void a(Date date);

    /** Gets lastSynced. */
    Date c();

    /** Gets kamp. */
    Kamp e();

    /** Gets position. */
    String f();

    /** Sets thumbUrl. */
    void f(String str);

    /** Gets team. */
    Team j();

    /** Sets position. */
    void j(String str);

    /** Sets goals. */
    void n(int i);

    /** Sets ranking. */
    void s(int i);

    /** Gets thumbUrl. */
    String wa();

    /** Gets ranking. */
    int ya();
}

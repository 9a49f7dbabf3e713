// Stand-in for Realm's generated News proxy interface (com_solranor_core_data_NewsRealmProxyInterface, under its obfuscated name): the field accessors News implements, see README.
package io.realm;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.Team;

import java.util.Date;

public interface ga {

    /** Gets kamps. */
    RealmList<Kamp> E();

    /** Gets title. */
    String Ha();

    /** Gets imgUrl. */
    String Ma();

    /** Sets teams. */
    void a(RealmList<Team> o);

    /** Sets lastSynced. */
    void a(Date date);

    /** Gets url. */
    String b();

    /** Sets kamps. */
    void b(RealmList<Kamp> o);

    /** Sets url. */
    void b(String str);

    /** Sets date. */
    void b(Date date);

    /** Gets lastSynced. */
    Date c();

    /** Sets title. */
    void i(String str);

    /** Sets subject. */
    void l(String str);

    /** Sets resumo. */
    void m(String str);

    /** Gets subject. */
    String na();

    /** Gets date. */
    Date p();

    /** Sets imgUrl. */
    void p(String str);

    /** Gets teams. */
    RealmList<Team> ra();

    /** Gets resumo. */
    String va();
}

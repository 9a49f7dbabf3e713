// Stand-in for Realm's generated TeamPontosCorridos proxy interface (com_solranor_core_data_TeamPontosCorridosRealmProxyInterface, under its obfuscated name): the field accessors TeamPontosCorridos implements, see README.
package io.realm;

import com.solranor.core.data.Phase;
import com.solranor.core.data.Team;

import java.util.Date;

public interface ma {

    /** Gets defeats. */
    int A();

    /** Gets backgroundRowColor. */
    String Da();

    /** Sets aproveitamento. */
    void a(double d);

    /** Sets position. */
    void a(int i);

    /** Sets phase. */
    void a(Phase phase);

    /** Sets team. */
    void a(Team team);

    /** Sets lastSynced. */
    void a(Date date);

    /** Sets matches. */
    void b(int i);

    /** Sets shouldAddHeader. */
    void b(boolean z);

    /** Gets lastSynced. */
    Date c();

    /** Sets groupNum. */
    void c(int i);

    /** Gets phase. */
    Phase d();

    /** Sets pontos. */
    void d(int i);

    /** Sets groupName. */
    void d(String str);

    /** Sets wins. */
    void e(int i);

    /** Sets backgroundRowColor. */
    void e(String str);

    /** Gets position. */
    int f();

    /** Sets defeats. */
    void g(int i);

    /** Gets shouldAddHeader. */
    boolean g();

    /** Sets saldo_gols. */
    void h(int i);

    /** Gets variacao. */
    int ha();

    /** Gets aproveitamento. */
    double i();

    /** Sets gols_pro. */
    void i(int i);

    /** Gets team. */
    Team j();

    /** Sets draws. */
    void j(int i);

    /** Sets gols_contra. */
    void k(int i);

    /** Gets gols_contra. */
    int m();

    /** Gets saldo_gols. */
    int n();

    /** Gets draws. */
    int o();

    /** Gets wins. */
    int s();

    /** Gets groupName. */
    String t();

    /** Gets groupNum. */
    int u();

    /** Gets matches. */
    int v();

    /** Gets gols_pro. */
    int y();

    /** Gets pontos. */
    int z();

    /** Sets variacao. */
    void z(int i);
}

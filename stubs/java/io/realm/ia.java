// Stand-in for Realm's generated Phase proxy interface (com_solranor_core_data_PhaseRealmProxyInterface, under its obfuscated name): the field accessors Phase implements, see README.
package io.realm;

import com.solranor.core.data.Kamp;

import java.util.Date;

public interface ia {

    /** Sets rodadaAtual. */
    void A(int i);

    /** Gets rodadaAtual. */
    int D();

    /** Gets endDate. */
    Date Ga();

    /** Gets isPontosCorridos. */
    boolean U();

    /** Gets name. */
    String a();

    /** Sets kamp. */
    void a(Kamp kamp);

    /** Sets name. */
    void a(String str);

    /** Sets current. */
    void a(boolean z);

    /** Gets url. */
    String b();

    /** Sets url. */
    void b(String str);

    /** Gets phaseNumber. */
    int ba();

    /** Sets endDate. */
    void c(Date date);

    /** Sets startDate. */
    void d(Date date);

    /** Sets isPontosCorridos. */
    void d(boolean z);

    /** Gets kamp. */
    Kamp e();

    /** Gets current. */
    boolean h();

    /** Gets numRodadas. */
    int ma();

    /** Gets startDate. */
    Date pa();

    /** Sets numRodadas. */
    void q(int i);

    /** Sets phaseNumber. */
    void t(int i);
}

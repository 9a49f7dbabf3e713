// Stand-in for Realm's generated Team proxy interface (com_solranor_core_data_TeamRealmProxyInterface, under its obfuscated name): the field accessors Team implements, see README.
package io.realm;


public interface oa {

    /** Gets shield. */
    String M();

    /** Gets sigla. */
    String V();

    /** Gets name. */
    String a();

    /** Sets name. */
    void a(String str);

    /** Sets current. */
    void a(boolean z);

    /** Gets url. */
    String b();

    /** Sets url. */
    void b(String str);

    /** Sets sigla. */
    void h(String str);

    /** Gets current. */
    boolean h();

    /** Sets shield. */
    void n(String str);
}

// Stand-in for Realm's generated Kamp proxy interface (com_solranor_core_data_KampRealmProxyInterface, under its obfuscated name): the field accessors Kamp implements, see README.
package io.realm;


public interface ca {

    /** Gets name. */
    String a();

    /** Sets name. */
    void a(String name);

    /** Gets current. */
    boolean h();

    /** Sets current. */
    void a(boolean current);

    /** Gets following. */
    boolean R();

    /** Sets following. */
    void c(boolean following);

    /** Gets url. */
    String b();

    /** Sets url. */
    void b(String url);

    /** Gets commonName. */
    String k();

    /** Sets commonName. */
    void c(String commonName);
}

// Stand-in for Realm's RealmMigration: a schema migration step run against a DynamicRealm, see README.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

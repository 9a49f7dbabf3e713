// Stand-in for Realm's ImportFlag: options of copyToRealm; the in-memory store writes every field either way, see README.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

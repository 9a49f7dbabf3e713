// Stand-in for Realm's Sort: the direction of a query sort, see README.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

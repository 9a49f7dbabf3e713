// Stand-in for Realm's RealmObjectProxy: the interface of Realm's generated proxy classes; the in-memory store makes no proxies, so no model is ever one, see README.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}

// Stand-in for Realm's RealmObject: the base class of the models; a stored instance is a managed object of the in-memory store, see README.
package io.realm;

import java.util.Collections;

/**
 * Unmanaged until copied into a Realm. The managed object is the stored instance itself, so its
 * fields are the stored data. These two fields are transient and live above the model's own
 * fields, so they are never stored or copied.
 */
public abstract class RealmObject {

    transient RealmStore store;
    transient boolean deleted;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(Collections.singletonList(this));
    }
}

// Stand-in for Realm's DynamicRealm: string-based access to a store's schema, which is what migrations use, see README.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {

    private final RealmStore store;
    private boolean closed;

    private DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return store.schema;
    }

    @Override
    public void close() {
        closed = true;
    }
}

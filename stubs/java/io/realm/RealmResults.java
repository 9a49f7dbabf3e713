// Stand-in for Realm's RealmResults: the managed objects a query found, in order, see README.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The rows matching the query when findAll ran (Realm's live update is not modelled). The list
 * itself is read-only, like Realm's.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every row from the Realm and empties this list; false when there was nothing. */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        if (rows.isEmpty()) return false;
        realm.store.delete(rows);
        rows.clear();
        return true;
    }
}

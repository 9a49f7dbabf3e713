// Stand-in for Realm's RealmList: a list field of a model, plain when unmanaged, part of the in-memory store when managed, see README.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A managed list belongs to a stored object: changing it needs a write transaction, it takes no
 * nulls, and an unmanaged object added to it is copied into the store first, as Realm does.
 */
public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    transient RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, managed(element));
    }

    @Override
    public void add(int index, E element) {
        items.add(index, managed(element));
        modCount++;
    }

    @Override
    public E remove(int index) {
        if (store != null) store.checkInTransaction();
        modCount++;
        return items.remove(index);
    }

    private E managed(E element) {
        if (store == null) return element;
        store.checkInTransaction();
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        if (element instanceof RealmObject && ((RealmObject) element).store != store) {
            boolean update = RealmStore.primaryKey(element.getClass()) != null;
            return store.copyIn(element, update, new IdentityHashMap<>());
        }
        return element;
    }
}

// Stand-in for Realm's storage engine: one in-memory object store per configuration name, holding the managed objects, see README.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The managed objects are plain instances of the model classes, kept in one list per class in
 * insertion order. Their fields are the stored data. Links point at other managed objects, and
 * RealmList fields hold managed lists. Every Realm handle opened on the same configuration name
 * shares this store. Writes happen inside a transaction, which holds the lock; reads take the
 * lock briefly.
 */
final class RealmStore {

    /**
     * Each store lives in this map for the rest of the process and is never removed, so its data
     * outlives every Realm handle but not a restart, unlike Realm, which keeps the data in a file
     * on disk.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final String name;
    /**
     * This lock only shuts out other threads of this process, while Realm's write lock also shuts
     * out other processes that open the same file.
     */
    final ReentrantLock lock = new ReentrantLock();
    final RealmSchema schema = new RealmSchema();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    private Realm writer;
    private Map<Class<?>, List<RealmObject>> undoTables;
    private Map<RealmObject, Object[]> undoValues;

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore forName(String name) {
        return STORES.computeIfAbsent(name, RealmStore::new);
    }

    // ─── Transactions ────────────────────────────────────────────────────────

    boolean isInTransaction() {
        return lock.isHeldByCurrentThread() && writer != null;
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin(Realm realm) {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        lock.lock();
        writer = realm;
        // What cancel needs to put back: each class's rows and every row's field values.
        undoTables = new HashMap<>();
        undoValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            undoTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (RealmObject row : table.getValue()) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = get(fields.get(i), row);
                    values[i] = value instanceof RealmList ? new ListContent((RealmList<?>) value) : value;
                }
                undoValues.put(row, values);
            }
        }
    }

    void commit() {
        checkInTransaction();
        undoTables = null;
        undoValues = null;
        writer = null;
        lock.unlock();
    }

    void cancel() {
        checkInTransaction();
        // Rows created in the transaction become invalid, rows deleted in it come back.
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                if (!undoValues.containsKey(row)) row.deleted = true;
            }
        }
        tables.clear();
        tables.putAll(undoTables);
        for (Map.Entry<RealmObject, Object[]> entry : undoValues.entrySet()) {
            RealmObject row = entry.getKey();
            row.deleted = false;
            List<Field> fields = fields(row.getClass());
            Object[] values = entry.getValue();
            for (int i = 0; i < values.length; i++) {
                Object value = values[i];
                if (value instanceof ListContent) value = ((ListContent) value).restore();
                set(fields.get(i), row, value);
            }
        }
        undoTables = null;
        undoValues = null;
        writer = null;
        lock.unlock();
    }

    boolean isWriter(Realm realm) {
        return lock.isHeldByCurrentThread() && writer == realm;
    }

    // ─── Rows ────────────────────────────────────────────────────────────────

    /** The rows of one class, in insertion order. Call with the lock held. */
    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /**
     * Deep copy of an unmanaged object into the store. Linked objects and list elements that are
     * already managed here are linked as they are; unmanaged ones are copied too. With update, an
     * object whose primary key is already stored overwrites that row; without it, that throws.
     */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        RealmObject source = (RealmObject) object;
        if (source.store == this) {
            if (source.deleted) {
                throw new IllegalArgumentException("Only valid managed objects can be linked or copied: " + object.getClass().getSimpleName());
            }
            return object;
        }
        Object known = done.get(object);
        if (known != null) return (E) known;

        Class<?> clazz = object.getClass();
        List<RealmObject> table = table(clazz);
        RealmObject target = null;
        Field primaryKey = primaryKey(clazz);
        if (primaryKey != null) {
            Object key = get(primaryKey, object);
            for (RealmObject row : table) {
                if (Objects.equals(get(primaryKey, row), key)) {
                    target = row;
                    break;
                }
            }
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: '" + key + "' .");
            }
        }
        boolean created = target == null;
        if (created) target = newInstance(clazz);
        done.put(object, target);

        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = copyIn(value, update, done);
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                List<Object> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        elements.add(element instanceof RealmObject ? copyIn(element, update, done) : copyValue(element));
                    }
                }
                RealmList<Object> list = created ? null : (RealmList<Object>) get(field, target);
                if (list == null) {
                    list = new RealmList<>();
                    list.store = this;
                }
                list.items.clear();
                list.items.addAll(elements);
                value = list;
            } else {
                value = copyValue(value);
            }
            set(field, target, value);
        }

        if (created) {
            target.store = this;
            table.add(target);
        }
        return (E) target;
    }

    /** Deep detached copy of a managed object; objects reached twice are copied once. */
    @SuppressWarnings("unchecked")
    <E> E copyOut(E object, Map<Object, Object> done) {
        // copyOut itself accepts unmanaged and deleted objects and copies whatever their fields
        // hold, whereas Realm's copyFromRealm rejects both with an IllegalArgumentException.
        Object known = done.get(object);
        if (known != null) return (E) known;

        Class<?> clazz = object.getClass();
        RealmObject copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = copyOut(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.items.add(element instanceof RealmObject ? copyOut(element, done) : copyValue(element));
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            set(field, copy, value);
        }
        return (E) copy;
    }

    /**
     * Removes the rows from the store. As in Realm, links to them become null and they leave every
     * list that held them.
     */
    void delete(Collection<? extends RealmObject> rows) {
        checkInTransaction();
        Set<RealmObject> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject row : rows) {
            if (row.store == this && !row.deleted) doomed.add(row);
        }
        if (doomed.isEmpty()) return;

        for (RealmObject row : doomed) {
            row.deleted = true;
        }
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(doomed::contains);
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmObject && doomed.contains(value)) {
                        set(field, row, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(doomed::contains);
                    }
                }
            }
        }
    }

    void deleteAll() {
        checkInTransaction();
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                row.deleted = true;
            }
            table.clear();
        }
    }

    // ─── Reflection ──────────────────────────────────────────────────────────

    /** The persisted fields: declared fields up to RealmObject, minus static, transient and @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            // This loop also collects fields declared in superclasses that sit between a model and
            // RealmObject, while Realm does not accept a model class that extends another model
            // class.
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return Collections.unmodifiableList(fields);
        });
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) return field;
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Class<?> elementType(Field listField) {
        Type type = listField.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) return (Class<?>) argument;
        }
        throw new IllegalArgumentException("RealmList field '" + listField.getName() + "' needs an element type.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            return (RealmObject) clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " needs a public constructor with no arguments.", e);
        }
    }

    /** Realm stores values, so mutable ones are not shared between a copy and its source. */
    private static Object copyValue(Object value) {
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    /** A list and its elements at the start of a transaction. */
    private static final class ListContent {
        private final RealmList<?> list;
        private final List<Object> elements;

        ListContent(RealmList<?> list) {
            this.list = list;
            this.elements = new ArrayList<>(list.items);
        }

        @SuppressWarnings("unchecked")
        RealmList<?> restore() {
            List<Object> items = (List<Object>) list.items;
            items.clear();
            items.addAll(elements);
            return list;
        }
    }
}

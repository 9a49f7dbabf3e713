// Stand-in for Realm's RealmQuery: filters and sorts the in-memory store's objects by field name, see README.
package io.realm;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Conditions name a field of the class or a dotted path through links and lists
 * ("phase.kamp.name", "kamps.name"); through a list, a condition holds when it holds for any
 * element. Conditions are joined by AND; or() starts an alternative, AND binding tighter, and
 * beginGroup()/endGroup() bracket. Nothing is read until findAll, findFirst or count. Several
 * sort calls apply in order, so the last one is the primary order. Ascending order puts nulls
 * first, as Realm does.
 */
public class RealmQuery<E extends RealmObject> {

    private static final Collator STRING_ORDER = Collator.getInstance(Locale.ROOT);

    private final Realm realm;
    private final Class<E> clazz;
    /** Open groups, innermost first; each group is a list of OR branches of AND-ed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    // ─── Conditions ──────────────────────────────────────────────────────────

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Only case-sensitive matching is offered here; Realm's RealmQuery also has an overload
        // that takes Case.INSENSITIVE.
        return condition(fieldName, value, v -> same(v, value));
    }

    /**
     * Realm also has equalTo overloads for Long, Short, Byte, Float, Double and byte[]; this stub
     * offers only String, Integer, Boolean and Date.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return condition(fieldName, value, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, value, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, value, v -> !same(v, value));
    }

    /**
     * Only Date bounds are offered here; Realm's RealmQuery also has greaterThan and lessThan
     * overloads for int, long, float and double.
     */
    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return condition(fieldName, nonNull(value), v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return condition(fieldName, nonNull(value), v -> v != null && compare(v, value) < 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        nonNull(to);
        return condition(fieldName, nonNull(from), v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return nullCondition(fieldName, true);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return nullCondition(fieldName, false);
    }

    /** A list, or a string, that holds at least one element or character. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        // Only lists and strings can count as non-empty here, so a byte[] field always fails this
        // test, whereas Realm also counts a non-empty byte array.
        Field[] path = path(fieldName);
        add(row -> any(row, path, 0, v -> v instanceof RealmList ? !((RealmList<?>) v).isEmpty()
                : v instanceof String && !((String) v).isEmpty()));
        return this;
    }

    /** Negates the next condition. */
    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("Missing left-parenthesis before right-parenthesis");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        checkComplete(group);
        add(row -> matches(group, row));
        return this;
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> group = groups.peek();
        if (group.get(group.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.add(new ArrayList<>());
        return this;
    }

    // ─── Sorting ─────────────────────────────────────────────────────────────

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field[] path = path(fieldNames[i]);
            for (int j = 0; j < path.length; j++) {
                Class<?> type = path[j].getType();
                boolean link = RealmObject.class.isAssignableFrom(type);
                if (RealmList.class.isAssignableFrom(type) || link != (j < path.length - 1)) {
                    throw new IllegalArgumentException("Cannot sort on '" + fieldNames[i] + "': only plain fields, reached through single links, can be sorted on.");
                }
            }
            Comparator<Object> byField = (a, b) -> compareNullsFirst(single(a, path), single(b, path));
            if (sortOrders[i] == Sort.DESCENDING) byField = byField.reversed();
            order = order == null ? byField : order.thenComparing(byField);
        }
        sorts.add(order);
        return this;
    }

    // ─── Results ─────────────────────────────────────────────────────────────

    public RealmResults<E> findAll() {
        // Unlike Realm, which throws when a query runs on a thread other than the one that opened
        // the Realm, this stub checks only that the handle is still open.
        realm.checkOpen();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing right-parenthesis");
        }
        List<List<Predicate<Object>>> root = groups.peek();
        checkComplete(root);
        List<E> rows = new ArrayList<>();
        RealmStore store = realm.store;
        store.lock.lock();
        try {
            for (RealmObject row : store.table(clazz)) {
                if (matches(root, row)) rows.add(clazz.cast(row));
            }
            for (Comparator<Object> order : sorts) {
                rows.sort(order);
            }
        } finally {
            store.lock.unlock();
        }
        // The matches are collected and sorted once, at this call; Realm's own RealmResults are
        // live and follow later changes to the store.
        return new RealmResults<>(realm, rows);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private void add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(negateNext ? condition.negate() : condition);
        negateNext = false;
    }

    private static void checkComplete(List<List<Predicate<Object>>> group) {
        if (group.size() > 1 && group.get(group.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object row) {
        for (List<Predicate<Object>> branch : group) {
            boolean all = true;
            for (Predicate<Object> condition : branch) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) return true;
        }
        return false;
    }

    private RealmQuery<E> condition(String fieldName, Object value, Predicate<Object> test) {
        Field[] path = path(fieldName);
        Field last = path[path.length - 1];
        Class<?> type = boxed(last.getType());
        if (value == null) {
            if (last.getType().isPrimitive()) {
                throw new IllegalArgumentException("Field '" + fieldName + "' does not support null values.");
            }
        } else if (!type.isInstance(value) && !(value instanceof Number && Number.class.isAssignableFrom(type)
                && integral(value.getClass()) == integral(type))) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + last.getType().getSimpleName()
                    + ", expected " + value.getClass().getSimpleName() + ".");
        }
        add(row -> any(row, path, 0, test));
        return this;
    }

    private RealmQuery<E> nullCondition(String fieldName, boolean isNull) {
        Field[] path = path(fieldName);
        if (path[path.length - 1].getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        add(row -> any(row, path, 0, v -> (v == null) == isNull));
        return this;
    }

    /** The fields along a dotted path, checked against the model classes. */
    private Field[] path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldname' required.");
        }
        String[] names = fieldName.split("\\.", -1);
        Field[] path = new Field[names.length];
        Class<?> current = clazz;
        for (int i = 0; i < names.length; i++) {
            path[i] = RealmStore.field(current, names[i]);
            if (i < names.length - 1) {
                Class<?> type = path[i].getType();
                if (RealmObject.class.isAssignableFrom(type)) {
                    current = type;
                } else if (RealmList.class.isAssignableFrom(type)) {
                    current = RealmStore.elementType(path[i]);
                } else {
                    throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '"
                            + current.getSimpleName() + "' is neither a link nor a list (" + fieldName + ").");
                }
            }
        }
        return path;
    }

    /** Whether the test holds for any value the path reaches from this object; a null link reads as null. */
    private static boolean any(Object object, Field[] path, int index, Predicate<Object> test) {
        Object value = RealmStore.get(path[index], object);
        if (index == path.length - 1 || value == null) return test.test(value);
        if (value instanceof RealmList) {
            for (Object element : (RealmList<?>) value) {
                if (any(element, path, index + 1, test)) return true;
            }
            return false;
        }
        return any(value, path, index + 1, test);
    }

    private static Object single(Object object, Field[] path) {
        Object value = object;
        for (Field field : path) {
            if (value == null) return null;
            value = RealmStore.get(field, value);
        }
        return value;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a.equals(b);
    }

    private static int compareNullsFirst(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return compare(a, b);
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (integral(a.getClass()) && integral(b.getClass())) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            return STRING_ORDER.compare((String) a, (String) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName() + ".");
    }

    private static boolean integral(Class<?> type) {
        return type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        return type;
    }

    private static <T> T nonNull(T value) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required.");
        }
        return value;
    }
}

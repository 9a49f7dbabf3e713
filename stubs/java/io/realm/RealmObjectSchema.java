// Stand-in for Realm's RealmObjectSchema: the field definitions of one class of a store's schema, see README.
package io.realm;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Records only field names and the primary key: adding or removing a field here changes no stored
 * objects and keeps no field type or link target, whereas Realm's schema adds or drops the column
 * in the stored data.
 */
public class RealmObjectSchema {

    private static final Set<Class<?>> VALUE_TYPES = new HashSet<>(Arrays.asList(
            String.class, Date.class, byte[].class,
            boolean.class, Boolean.class, byte.class, Byte.class, short.class, Short.class,
            int.class, Integer.class, long.class, Long.class,
            float.class, Float.class, double.class, Double.class));

    private final String className;
    private final Set<String> fieldNames = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNewField(fieldName);
        if (!VALUE_TYPES.contains(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            if (primaryKey != null) {
                throw new IllegalStateException("A primary key is already defined for " + className + ": " + primaryKey);
            }
            primaryKey = fieldName;
        }
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        if (objectSchema == null) {
            throw new IllegalArgumentException("A non-null RealmObjectSchema is required for field " + fieldName);
        }
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fieldNames.contains(fieldName)) {
            throw new IllegalStateException(fieldName + " does not exist in " + className + ".");
        }
        fieldNames.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fieldNames.contains(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }
}

// Stand-in for Realm's RealmObjectSchema: the field definitions of one class of a store's schema, see README.
package io.realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private static final Set<Class<?>> VALUE_TYPES = new HashSet<>(Arrays.asList(
            String.class, Date.class, byte[].class,
            boolean.class, Boolean.class, byte.class, Byte.class, short.class, Short.class,
            int.class, Integer.class, long.class, Long.class,
            float.class, Float.class, double.class, Double.class));

    private final String className;
    private final Map<String, FieldDefinition> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNewField(fieldName);
        if (!VALUE_TYPES.contains(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        Set<FieldAttribute> attributeSet = EnumSet.noneOf(FieldAttribute.class);
        Collections.addAll(attributeSet, attributes);
        if (fieldType.isPrimitive()) attributeSet.add(FieldAttribute.REQUIRED);
        if (attributeSet.contains(FieldAttribute.PRIMARY_KEY)) {
            if (primaryKey != null) {
                throw new IllegalStateException("A primary key is already defined for " + className + ": " + primaryKey);
            }
            primaryKey = fieldName;
            attributeSet.add(FieldAttribute.INDEXED);
        }
        fields.put(fieldName, new FieldDefinition(fieldType, null, false, attributeSet));
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        if (objectSchema == null) {
            throw new IllegalArgumentException("A non-null RealmObjectSchema is required for field " + fieldName);
        }
        fields.put(fieldName, new FieldDefinition(null, objectSchema, false, EnumSet.noneOf(FieldAttribute.class)));
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException(fieldName + " does not exist in " + className + ".");
        }
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    /** A list field: of objects of linkedSchema, or of values of elementType. */
    void addListField(String fieldName, Class<?> elementType, RealmObjectSchema linkedSchema) {
        checkNewField(fieldName);
        fields.put(fieldName, new FieldDefinition(elementType, linkedSchema, true, EnumSet.noneOf(FieldAttribute.class)));
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private static final class FieldDefinition {
        final Class<?> valueType;
        final RealmObjectSchema linkedSchema;
        final boolean list;
        final Set<FieldAttribute> attributes;

        FieldDefinition(Class<?> valueType, RealmObjectSchema linkedSchema, boolean list, Set<FieldAttribute> attributes) {
            this.valueType = valueType;
            this.linkedSchema = linkedSchema;
            this.list = list;
            this.attributes = attributes;
        }
    }
}

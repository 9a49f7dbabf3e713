// Stand-in for Realm's FieldAttribute: attributes of a field added to a RealmObjectSchema, see README.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}

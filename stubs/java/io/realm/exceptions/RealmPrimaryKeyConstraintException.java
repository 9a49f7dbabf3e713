// Stand-in for Realm's RealmPrimaryKeyConstraintException: thrown when copyToRealm meets a primary key that is already stored, see README.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}

/*
 * Realm transaction that deletes every object in the Realm it runs on.
 */
package com.solranor.kamps.database

import io.realm.Realm

internal object DeleteAllTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.deleteAll()
    }
}

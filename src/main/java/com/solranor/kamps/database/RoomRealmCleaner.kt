/*
 * Wipes all local data: every Realm object first, then every table of the Room database.
 */
package com.solranor.kamps.database

import com.solranor.kamps.persistence.room.MyRoomDatabase
import io.realm.Realm

class RoomRealmCleaner(private val myRoomDatabase: MyRoomDatabase) : DatabaseCleaner {

    override fun clear() {
        // use closes the default Realm even if the transaction throws, and in that case the
        // exception propagates and the Room tables below are left uncleared.
        Realm.getDefaultInstance().use {
            it.executeTransaction(DeleteAllTransaction)
        }
        this.myRoomDatabase.clearAllTables()
    }
}

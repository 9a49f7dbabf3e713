/*
 * Implements Bindable with two list calls on the held activity. bind passes a one-entry key list
 * to ListHelper.showLists. unbind hands ListBridge.openList a DatabaseHolder that wraps the Room
 * database's open helper.
 */
package com.solranor.kamps.navigation

import androidx.fragment.app.FragmentActivity
import app.bridge.ListBridge
import app.lists.ListHelper
import app.ui.holder.Bindable
import com.solranor.kamps.database2.DatabaseHolder
import com.solranor.kamps.persistence.room.MyRoomDatabase
import java.util.ArrayList
import java.util.Collections

class ActivityNavigator(
        private val activity: FragmentActivity,
        private val myRoomDatabase: MyRoomDatabase
                       ) : Bindable {
    override fun bind() {
        // Collections.singletonList is immutable; copying it into an ArrayList yields a mutable
        // list holding the single key.
        val keys = ArrayList(Collections.singletonList("com.solranor.kamps.PREFERENCE_FILE_KEY"))
        ListHelper.showLists(activity, keys, null, null)
    }

    override fun unbind() {
        ListBridge.openList(activity, DatabaseHolder(myRoomDatabase.openHelper), null)
    }

}

/*
 * Builds the Bindable navigator for one FragmentActivity. The activity comes from the constructor
 * and the Room database from the caller, and both are handed to ActivityNavigator.
 */
package com.solranor.kamps.di.ui

import androidx.fragment.app.FragmentActivity
import app.ui.holder.Bindable
import com.solranor.kamps.navigation.ActivityNavigator
import com.solranor.kamps.persistence.room.MyRoomDatabase

internal class NavigationModule(private val activity: FragmentActivity) {

    fun createNavigator(myRoomDatabase: MyRoomDatabase): Bindable =
            ActivityNavigator(
                    activity,
                    myRoomDatabase
                     )
}

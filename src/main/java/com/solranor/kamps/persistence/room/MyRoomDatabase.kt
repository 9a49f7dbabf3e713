/*
 * Room database holding the followed-match and config tables, each reached through its DAO, with
 * DateConverter letting both entities keep Date fields. Version 2 equals the end version of the
 * one migration in DatabaseMigrations.
 */
package com.solranor.kamps.persistence.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solranor.kamps.persistence.room.config.ConfigDao
import com.solranor.kamps.persistence.room.config.ConfigRoom
import com.solranor.kamps.persistence.room.followMatch.FollowMatchDao
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRoom

@Database(
	entities = [FollowMatchRoom::class, ConfigRoom::class],
	version = 2,
	exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class MyRoomDatabase : RoomDatabase() {
	abstract fun followMatchDao(): FollowMatchDao

	abstract fun configDao(): ConfigDao
}

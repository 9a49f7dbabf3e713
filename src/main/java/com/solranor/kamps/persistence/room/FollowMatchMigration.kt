/*
 * Upgrades the schema by creating the FollowMatchRoom table with the entity's columns, with date
 * stored as INTEGER through DateConverter; IF NOT EXISTS makes a rerun harmless.
 */
package com.solranor.kamps.persistence.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class FollowMatchMigration(startVersion : Int, endVersion: Int) : Migration(startVersion, endVersion) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `FollowMatchRoom` (`homeTeamName` TEXT NOT NULL, `awayTeamName` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
	}
}

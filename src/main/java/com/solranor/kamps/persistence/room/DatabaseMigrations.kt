/*
 * Holds the single migration this database has, from version 1 to 2, as one shared instance.
 */
package com.solranor.kamps.persistence.room

import androidx.room.migration.Migration

class DatabaseMigrations {
	companion object {
		private val MIGRATION_1_2: Migration = FollowMatchMigration(1, 2)

		fun getMigration12(): Migration = MIGRATION_1_2
	}
}

/*
 * Room access to the config table: reads every row, and writes with REPLACE, so a row passed with
 * an existing id overwrites that row while id 0 makes a new one.
 */
package com.solranor.kamps.persistence.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ConfigDao {
	@Query("SELECT * FROM ConfigRoom")
	fun getAll(): List<ConfigRoom>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAndGetId(followMatch: ConfigRoom): Single<Long>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(followMatch: ConfigRoom): Completable
}

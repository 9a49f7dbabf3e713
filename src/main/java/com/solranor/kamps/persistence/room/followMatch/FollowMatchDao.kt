/*
 * Room access to followed matches, where each call returns an Rx type that runs its statement on
 * subscription.
 */
package com.solranor.kamps.persistence.room.followMatch

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

@Dao
interface FollowMatchDao {
	@Query("SELECT * FROM FollowMatchRoom")
	fun getAll(): Single<List<FollowMatchRoom>>

	/**
	 * Deletes by primary key, so the passed row must carry the stored id.
	 */
	@Delete
	fun delete(followMatch: FollowMatchRoom): Completable

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAndGetId(followMatch: FollowMatchRoom): Single<Long>

	/**
	 * SQL equality with NULL never holds, so any null argument finds no row and the Maybe
	 * completes empty.
	 */
	@Query("SELECT * FROM FollowMatchRoom WHERE homeTeamName = :homeTeamName AND awayTeamName = :awayTeamName AND date = :date")
	fun getByTeamsAndDate(
		homeTeamName: String?,
		awayTeamName: String?,
		date: Date?
	): Maybe<FollowMatchRoom>
}

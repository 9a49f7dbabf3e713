/*
 * Deletes a row found by lookup; that row carries its stored id, which Room's delete matches on.
 */
package com.solranor.kamps.persistence.room.followMatch

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class FollowMatchDeleter(private val repository: RoomFollowMatchRepository) :
	Function<FollowMatchRoom, CompletableSource> {
	override fun apply(it: FollowMatchRoom): Completable =
		repository.myRoomDatabase.followMatchDao().delete(it)
}

/*
 * Contract for followed matches, keyed by home team name, away team name and date; lookups return
 * Maybe, writes Completable.
 */
package com.solranor.kamps.persistence.room.followMatch

import com.solranor.core.data.FollowMatch
import com.solranor.core.data.Match
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface FollowMatchRepository {
	fun getAllFollowMatches(): Single<List<FollowMatch>>
	fun removeFollowMatch(match: Match): Completable
	fun addFollowMatch(match: Match): Completable
	fun observeFollowMatch(match: Match?): Maybe<FollowMatch>
}

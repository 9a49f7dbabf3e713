/*
 * Followed-match store over the Room database, keyed by the team names and date taken from a
 * Match. Reads pass rows through unchanged because each row already is a FollowMatch, and removal
 * first looks the row up so that delete has its id.
 */
package com.solranor.kamps.persistence.room.followMatch

import com.solranor.core.data.FollowMatch
import com.solranor.core.data.Match
import com.solranor.kamps.persistence.room.MyRoomDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

class RoomFollowMatchRepository(internal val myRoomDatabase: MyRoomDatabase) : FollowMatchRepository {
	override fun getAllFollowMatches(): Single<List<FollowMatch>> =
		myRoomDatabase.followMatchDao().getAll().map(FollowMatchListIdentityMapper)

	/**
	 * A null match, or any null name or date in it, gives an empty Maybe because the query then
	 * matches nothing.
	 */
	override fun observeFollowMatch(match: Match?): Maybe<FollowMatch> =
		findFollowMatch(match?.homeTeamValue?.name, match?.awayTeamValue?.name, match?.dateValue)

	fun findFollowMatch(
		homeTeamName: String?,
		awayTeamName: String?,
		matchDate: Date?
	): Maybe<FollowMatch> =
		myRoomDatabase.followMatchDao().getByTeamsAndDate(homeTeamName, awayTeamName, matchDate)
			.map(FollowMatchIdentityMapper)

	override fun addFollowMatch(match: Match): Completable =
		myRoomDatabase.followMatchDao().insertAndGetId(
			FollowMatchRoom(
				match.homeTeamValue.name,
				match.awayTeamValue.name,
				match.dateValue
			)
		).ignoreElement()

	/**
	 * When no row matches, the Maybe is empty and the Completable completes without deleting
	 * anything.
	 */
	override fun removeFollowMatch(match: Match): Completable =
		myRoomDatabase.followMatchDao().getByTeamsAndDate(
			match.homeTeamValue.name,
			match.awayTeamValue.name,
			match.dateValue
		).flatMapCompletable(FollowMatchDeleter(this))
}

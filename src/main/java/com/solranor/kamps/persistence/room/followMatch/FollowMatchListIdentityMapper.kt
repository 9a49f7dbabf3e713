/*
 * Returns the same list, typed as List<FollowMatch> because each row implements FollowMatch.
 */
package com.solranor.kamps.persistence.room.followMatch

import com.solranor.core.data.FollowMatch
import io.reactivex.functions.Function

internal object FollowMatchListIdentityMapper :
	Function<List<FollowMatchRoom>, List<FollowMatch>> {
	override fun apply(it: List<FollowMatchRoom>): List<FollowMatchRoom> = it
}

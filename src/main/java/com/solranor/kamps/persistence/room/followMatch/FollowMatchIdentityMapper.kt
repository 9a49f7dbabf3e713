/*
 * Returns the row itself, which already implements FollowMatch, so no mapping work is done.
 */
package com.solranor.kamps.persistence.room.followMatch

import com.solranor.core.data.FollowMatch
import io.reactivex.functions.Function

internal object FollowMatchIdentityMapper : Function<FollowMatchRoom, FollowMatch> {
	override fun apply(it: FollowMatchRoom): FollowMatchRoom = it
}

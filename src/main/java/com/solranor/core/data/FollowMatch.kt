package com.solranor.core.data

import java.util.Date

/**
 * A followed match, told apart by its team names and exact date (FollowMatchRoom stores it).
 */
interface FollowMatch {
	val homeTeamName: String
	val awayTeamName: String
	val date: Date
}

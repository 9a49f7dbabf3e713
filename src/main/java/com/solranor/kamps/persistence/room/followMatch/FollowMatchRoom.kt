package com.solranor.kamps.persistence.room.followMatch

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solranor.core.data.FollowMatch
import java.util.Date

/**
 * Rows are looked up by team names and exact date, not id.
 */
@Entity
data class FollowMatchRoom(
	override val homeTeamName: String,
	override val awayTeamName: String,
	override val date: Date,
	@PrimaryKey(autoGenerate = true)
	var id: Long = 0
) : FollowMatch

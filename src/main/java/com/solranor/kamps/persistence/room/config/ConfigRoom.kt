/*
 * A single row of settings; id 0 lets Room assign the key on insert, and the date may be null.
 */
package com.solranor.kamps.persistence.room.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class ConfigRoom(
	val lastNewsShowInNotification: Date?,
	val showNewsInNotification: Boolean,
	@PrimaryKey(autoGenerate = true)
	var id: Long = 0
)

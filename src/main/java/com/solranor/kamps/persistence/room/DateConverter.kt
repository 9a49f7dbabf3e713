/*
 * Lets Room store Date fields as epoch milliseconds in INTEGER columns; a null on either side
 * converts to null.
 */
package com.solranor.kamps.persistence.room

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
	@TypeConverter
	fun fromTimestamp(value: Long?): Date? {
		return value?.let { Date(it) }
	}

	@TypeConverter
	fun toTimestamp(date: Date?): Long? {
		return date?.time
	}
}

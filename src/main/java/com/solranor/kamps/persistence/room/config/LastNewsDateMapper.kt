/*
 * Gives the stored last-shown date, falling back to DateUtils.startOfToday() when there is no row
 * or its date is null.
 */
package com.solranor.kamps.persistence.room.config

import app.util.DateUtils
import app.util.Optional
import io.reactivex.functions.Function
import java.util.Date

internal object LastNewsDateMapper : Function<Optional<ConfigRoom>, Date> {
	override fun apply(it: Optional<ConfigRoom>): Date =
		it.value?.lastNewsShowInNotification ?: DateUtils.startOfToday()
}

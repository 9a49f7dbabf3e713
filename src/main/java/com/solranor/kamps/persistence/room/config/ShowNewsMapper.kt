/*
 * Gives the stored show-news flag, or true when no row exists yet.
 */
package com.solranor.kamps.persistence.room.config

import app.util.Optional
import io.reactivex.functions.Function

internal object ShowNewsMapper : Function<Optional<ConfigRoom>, Boolean> {
	override fun apply(it: Optional<ConfigRoom>): Boolean =
		it.value?.showNewsInNotification ?: true
}

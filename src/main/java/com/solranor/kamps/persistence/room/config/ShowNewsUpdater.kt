/*
 * Stores the new show-news flag. An existing row is rewritten under its own id with its date kept,
 * so REPLACE overwrites it; with no row, one is inserted with DateUtils.startOfToday() as its
 * date, the same default LastNewsDateMapper gives, and the new id is dropped.
 */
package com.solranor.kamps.persistence.room.config

import app.util.DateUtils
import app.util.Optional
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ShowNewsUpdater(
	private val repository: RoomConfigRepository,
	private val showNewsInNotification: Boolean
) : Function<Optional<ConfigRoom>, CompletableSource> {
	override fun apply(config: Optional<ConfigRoom>): CompletableSource {
		val current = config.value
		return if (current != null) {
			repository.myRoomDatabase.configDao()
				.insert(ConfigRoom(current.lastNewsShowInNotification, showNewsInNotification, current.id))
		} else {
			repository.myRoomDatabase.configDao()
				.insertAndGetId(ConfigRoom(DateUtils.startOfToday(), showNewsInNotification)).ignoreElement()
		}
	}
}

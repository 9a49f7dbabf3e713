/*
 * Stamps the last-shown date with DateUtils.now(), keeping an existing row's flag and id so
 * REPLACE overwrites that same row.
 */
package com.solranor.kamps.persistence.room.config

import app.util.DateUtils
import app.util.Optional
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class LastNewsUpdater(private val repository: RoomConfigRepository) : Function<Optional<ConfigRoom>, CompletableSource> {
	override fun apply(it: Optional<ConfigRoom>): CompletableSource {
		val config = it.value
		return if (config != null) {
			repository.myRoomDatabase.configDao()
				.insert(ConfigRoom(DateUtils.now(), config.showNewsInNotification, config.id))
		} else {
			// With no row yet, a new one is inserted with the flag true, the same default
			// ShowNewsMapper reads, and the generated id is dropped.
			repository.myRoomDatabase.configDao().insertAndGetId(ConfigRoom(DateUtils.now(), true)).ignoreElement()
		}
	}
}

/*
 * Runs the config query on the calling thread and passes its first row, or null when the table is
 * empty, to Optional.of.
 */
package com.solranor.kamps.persistence.room.config

import app.util.Optional
import java.util.concurrent.Callable

internal class ConfigLoader(private val repository: RoomConfigRepository) : Callable<Optional<ConfigRoom>> {
	override fun call(): Optional<ConfigRoom> =
		Optional.of(repository.myRoomDatabase.configDao().getAll().firstOrNull())
}

/*
 * Config store over the Room database. Each public call starts from getConfig, then either maps
 * the loaded row to a value with a fallback default or hands it to an updater that writes a whole
 * row back, so callers see defaults before any row exists.
 */
package com.solranor.kamps.persistence.room.config

import app.util.Optional
import com.solranor.kamps.persistence.room.MyRoomDatabase
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

class RoomConfigRepository(internal val myRoomDatabase: MyRoomDatabase) : ConfigRepository {
	/**
	 * fromCallable defers the query until subscription, and each new subscription queries again.
	 */
	private fun getConfig(): Single<Optional<ConfigRoom>> =
		Single.fromCallable(ConfigLoader(this))

	override fun getLastNewsShowInNotification(): Single<Date> =
		getConfig().map(LastNewsDateMapper)

	override fun updateLastNewsShowDate(): Completable =
		getConfig().flatMapCompletable(LastNewsUpdater(this))

	override fun getShowNewsInNotification(): Single<Boolean> =
		getConfig().map(ShowNewsMapper)

	override fun setShowNewsInNotification(showNewsInNotification: Boolean): Completable =
		getConfig().flatMapCompletable(ShowNewsUpdater(this, showNewsInNotification))
}

/*
 * Contract for the stored notification settings, covering when news was last shown and whether to
 * show it; reads return Single, writes Completable.
 */
package com.solranor.kamps.persistence.room.config

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface ConfigRepository {
	fun getLastNewsShowInNotification(): Single<Date>
	fun updateLastNewsShowDate(): Completable
	fun getShowNewsInNotification(): Single<Boolean>
	fun setShowNewsInNotification(showNewsInNotification: Boolean): Completable
}

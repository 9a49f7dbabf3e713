/*
 * Wraps KampCallable in a Single, so nothing is fetched until subscription and errors thrown there
 * reach the subscriber.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Kamp
import com.solranor.kamps.scraper.KampDataParser
import io.reactivex.Single

class KampRepository(internal val connectionManager: ConnectionManager, internal val parserUtils: KampDataParser) {

    fun loadKamp(kamp: Kamp) = Single.fromCallable(KampCallable(this, kamp))

}

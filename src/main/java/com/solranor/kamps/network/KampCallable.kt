/*
 * Fetches the page at kamp.urlText and hands the text, together with the kamp itself, to the
 * repository's parserUtils to build KampData.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Kamp
import com.solranor.core.data.KampData
import timber.log.Timber
import java.util.concurrent.Callable

internal class KampCallable(private val repository: KampRepository, private val kamp: Kamp) : Callable<KampData> {
    override fun call(): KampData {
        // Null or empty text throws instead.
        val content = repository.connectionManager.fetchContent(kamp.urlText).takeUnless { it.isNullOrEmpty() } ?: run {
            Timber.e("Empty content")
            throw NullPointerException()
        }

        return repository.parserUtils.parse(content, kamp)
    }

}

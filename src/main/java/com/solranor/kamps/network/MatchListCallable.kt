/*
 * Loads one day's matches by placing dayMonthYear into a fixed page address and parsing that page
 * with matchParser.parseMatches.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Match
import timber.log.Timber
import java.util.concurrent.Callable

internal class MatchListCallable(private val repository: MatchRepository, private val dayMonthYear : String) : Callable<List<Match>>{
    override fun call(): List<Match> {
        // dayMonthYear is inserted unchecked, and empty content throws.
        val content = repository.connectionManager.fetchContent("https://globoesporte.globo.com/placar-ge/$dayMonthYear/jogos.ghtml").takeUnless { it.isNullOrEmpty() } ?: run {
            Timber.e("Empty content")
            throw NullPointerException()
        }
        return repository.matchParser.parseMatches(content)
    }
}

/*
 * Fetches the page at match.urlValue and parses it into MatchData with the repository's
 * matchParser.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Match
import com.solranor.core.data.liveMatch.lancev2.MatchData
import timber.log.Timber
import java.util.concurrent.Callable

internal class MatchDataCallable(private val repository: MatchRepository, private val match: Match) :  Callable<MatchData>{
    override fun call(): MatchData {
        // Empty or missing text throws, so the Single errors.
        val content = repository.connectionManager.fetchContent(match.urlValue).takeUnless { it.isNullOrEmpty() } ?: run {
            Timber.e("Empty content")
            throw NullPointerException()
        }
        // A null parse result throws too.
        return repository.matchParser.parseMatchData(content) ?: throw NullPointerException()
    }
}

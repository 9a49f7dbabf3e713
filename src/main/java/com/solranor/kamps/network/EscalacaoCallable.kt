/*
 * Downloads the page at the match's urlValue and turns it into an EscalacaoModel with the
 * repository's escalacaoParser.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Match
import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel
import timber.log.Timber
import java.util.concurrent.Callable

internal class EscalacaoCallable(private val repository: MatchRepository, private val match: Match) : Callable<EscalacaoModel> {
    override fun call(): EscalacaoModel {
        // Null or empty content both throw, which Single.fromCallable delivers as an error.
        val content = repository.connectionManager.fetchContent(match.urlValue).takeUnless { it.isNullOrEmpty() } ?: run {
            Timber.e("Empty content")
            throw NullPointerException()
        }
        return repository.escalacaoParser.parseLineup(content)
    }
}

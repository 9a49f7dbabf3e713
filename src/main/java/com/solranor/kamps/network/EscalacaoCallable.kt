package com.solranor.kamps.network

import com.solranor.core.data.Match
import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel
import j.a.b_2
import java.util.concurrent.Callable

internal class EscalacaoCallable(private val repository: MatchRepository, private val match: Match) : Callable<EscalacaoModel> {
    override fun call(): EscalacaoModel {
        // Null or empty content becomes a NullPointerException, which loadEscalacao delivers as
        // the Single's error.
        val content = repository.connectionManager.fetchContent(match.urlValue).takeUnless { it.isNullOrEmpty() } ?: run {
            b_2.b("Empty content")
            throw NullPointerException()
        }
        return repository.escalacaoParser.parseLineup(content)
    }
}

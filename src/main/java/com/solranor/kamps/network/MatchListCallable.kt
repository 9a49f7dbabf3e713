package com.solranor.kamps.network

import com.solranor.core.data.Match
import j.a.b_2
import java.util.concurrent.Callable

internal class MatchListCallable(private val repository: MatchRepository, private val dayMonthYear : String) : Callable<List<Match>>{
    override fun call(): List<Match> {
        // dayMonthYear goes into the path as given. Empty content fails the Single with
        // NullPointerException.
        val content = repository.connectionManager.fetchContent("https://globoesporte.globo.com/placar-ge/$dayMonthYear/jogos.ghtml").takeUnless { it.isNullOrEmpty() } ?: run {
            b_2.b("Empty content")
            throw NullPointerException()
        }
        return repository.matchParser.parseMatches(content)
    }
}

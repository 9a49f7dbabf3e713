/*
 * Holds the connection manager and both parsers that the match callables read back through these
 * internal fields; each load method returns a Single that runs its callable only when subscribed.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Match
import com.solranor.kamps.scraper.LineupParser
import com.solranor.kamps.scraper.MatchParser
import io.reactivex.Single

class MatchRepository(internal val connectionManager: ConnectionManager, internal val matchParser: MatchParser, internal val escalacaoParser: LineupParser){
    fun loadMatchesByDay(dayMonthYear: String) = Single.fromCallable(MatchListCallable(this, dayMonthYear))

    fun loadMatchData(match: Match) = Single.fromCallable(MatchDataCallable(this, match))

    fun loadEscalacao(match: Match) = Single.fromCallable(EscalacaoCallable(this, match))
}

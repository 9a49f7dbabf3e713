/*
 * Creates the scraper parsers. Each no-argument factory returns a new instance. createParserUtils
 * instead composes a KampDataParser from phase, scorer and news parsers supplied by the caller.
 * Because nothing is cached, KampDataParser and TeamRepository share one NewsParser only if the
 * caller passes the same instance to both.
 */
package com.solranor.kamps.component

import com.solranor.kamps.scraper.KampDataParser
import com.solranor.kamps.scraper.KampPhaseParser
import com.solranor.kamps.scraper.LineupParser
import com.solranor.kamps.scraper.MatchParser
import com.solranor.kamps.scraper.NewsParser
import com.solranor.kamps.scraper.ScorerParser
import com.solranor.kamps.scraper.TeamListParser

internal class ParserModule {

    fun createParserUtils(
        phaseParser: KampPhaseParser,
        scorerParser: ScorerParser,
        newsParser: NewsParser)
            : KampDataParser = KampDataParser(
        phaseParser,
        scorerParser,
                                    newsParser
                                            )
    fun createMatchParser(): MatchParser = MatchParser()
    fun createNewsParser(): NewsParser = NewsParser()
    fun createPhaseParser(): KampPhaseParser = KampPhaseParser()
    fun createScorerParser(): ScorerParser = ScorerParser()
    fun createTeamParser(): TeamListParser = TeamListParser()
    fun createEscalacaoParser(): LineupParser = LineupParser()
}

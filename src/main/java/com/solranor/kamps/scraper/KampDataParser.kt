package com.solranor.kamps.scraper

import com.solranor.core.data.Kamp
import com.solranor.core.data.KampData
import org.jsoup.Jsoup

/**
 * Parser to extract all KampData from a single response body.
 */
class KampDataParser(
    private val phaseParser: KampPhaseParser,
    private val scorerParser: ScorerParser,
    private val newsParser: NewsParser
) {
    fun parse(content: String, kamp: Kamp): KampData {
        // Parse the whole document once and share it among the parsers
        val document = Jsoup.parse(content)
        
        // Arguments are positional, so this order must match KampData's constructor; all three
        // parsers read the same mutable Document.
        return KampData(
            phaseParser.parseDocument(document, kamp),
            scorerParser.parseScorers(document, kamp),
            newsParser.parseNews(document)
        )
    }
}

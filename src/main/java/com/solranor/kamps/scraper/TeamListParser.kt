/*
 * Extracts teams from an HTML page: Jsoup parses the content, anchors whose class attribute is
 * exactly theme-color are selected, and each one with non-empty text and href becomes a Team in
 * page order. When nothing matches, the result is an empty list.
 */
package com.solranor.kamps.scraper

import android.text.TextUtils
import com.solranor.core.data.Team
import org.jsoup.Jsoup

class TeamListParser {

    fun parseTeams(content: String): List<Team> {
        val teams = ArrayList<Team>()
        val doc = Jsoup.parse(content)
        val teamsTags = doc.select("a[class=theme-color]")
        for (element in teamsTags) {
            val teamText = element.text()
            // The href is stored as written in the page and is not turned into an absolute
            // address.
            val teamUrl = element.attr("href")
            if (!TextUtils.isEmpty(teamText) && !TextUtils.isEmpty(teamUrl)) {
                val team = Team(teamText, teamUrl)
                teams.add(team)
            }
        }
        return teams
    }
}

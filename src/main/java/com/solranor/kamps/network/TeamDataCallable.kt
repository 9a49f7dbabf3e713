/*
 * Fetches the team page at team.url and parses its news into a TeamData.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Team
import com.solranor.core.data.TeamData
import timber.log.Timber
import java.util.concurrent.Callable

internal class TeamDataCallable(private val repository: TeamRepository, private val team: Team) : Callable<TeamData> {
    override fun call(): TeamData {
        // Empty content throws.
        val content =
            repository.connectionManager.fetchContent(team.url).takeUnless { it.isNullOrEmpty() } ?: run {
                Timber.e("Empty content")
                throw NullPointerException()
            }
        // parseNews output fills the first TeamData argument, and the second always starts as an
        // empty mutable list.
        return repository.newsParser.parseNews(content).run {
            TeamData(this, mutableListOf())
        }
    }
}

/*
 * Downloads a fixed team index page and parses it into Team objects with teamParser.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Team
import timber.log.Timber
import java.util.concurrent.Callable

internal class TeamListCallable(private val repository: TeamRepository) : Callable<List<Team>> {
    override fun call(): List<Team> {
        // Unlike the other callables, a failed or empty fetch yields an empty list rather than an
        // error.
        val content =
            repository.connectionManager.fetchContent("https://globoesporte.globo.com/futebol/times/").takeUnless { it.isNullOrEmpty() } ?: run {
                Timber.e("Empty content")
                return emptyList()
            }
        return repository.teamParser.parseTeams(content)
    }
}

/*
 * Exposes team loading as lazily run Singles backed by TeamListCallable and TeamDataCallable,
 * which read its internal connectionManager, teamParser and newsParser.
 */
package com.solranor.kamps.network

import com.solranor.core.data.Team
import com.solranor.kamps.scraper.NewsParser
import com.solranor.kamps.scraper.TeamListParser
import io.reactivex.Single

class TeamRepository(internal val connectionManager: ConnectionManager, internal val teamParser: TeamListParser, internal val newsParser: NewsParser) {

    fun loadTeams() = Single.fromCallable(TeamListCallable(this))

    fun loadTeamData(team: Team) = Single.fromCallable(TeamDataCallable(this, team))

    companion object {

    }
}

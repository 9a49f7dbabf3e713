/*
 * Reads phases out of Realm and writes phase data received as PhaseData. Every lookup hands back a
 * detached copy made with copyFromRealm, so callers can use it after the Realm is closed, and
 * changes to it are not written back. Writes run through PhasesSaveTransaction and
 * PhaseDataSaveTransaction, whose execute methods call back into the private savePhaseData through
 * the companion function while the write transaction is open. savePhaseData sends match rows to
 * the MatchRepository and stores the standings rows itself.
 */
package com.solranor.kamps.database.realm

import app.util.DateUtils
import com.solranor.core.data.Kamp
import com.solranor.core.data.Match
import com.solranor.core.data.Phase
import com.solranor.core.data.PhaseData
import com.solranor.core.data.Team
import com.solranor.core.data.TeamPontosCorridos
import com.solranor.core.data.globoesporte.GloboesporteKampSchema
import com.solranor.core.data.interfaces.KampInterface
import com.solranor.core.data.interfaces.PhaseInterface
import com.solranor.core.data.simulado.PhaseSimulado
import io.realm.ImportFlag
import io.realm.Realm
import timber.log.Timber

/**
 * Phases are keyed by kamp name plus phase number. Simulation kamps are read as PhaseSimulado,
 * matched through kampSimulado.name and phase.phaseNumber. Each method opens its own default Realm
 * and closes it in finally.
 */
class RealmPhaseRepository(private val matchPersistence: MatchRepository) : PhaseRepository {

    /**
     * Returns the phase numbered one below the given one in the same kamp, or null if the phase or
     * its kamp is null or no such phase is stored; for phase 3 it looks up phase 2, and for phase
     * 1 it looks up phase 0.
     */
    override fun resetPhase(pi: PhaseInterface?): PhaseInterface? {
        if (pi == null || pi.kamp == null) {
            return null
        }

        var realm: Realm? = null
        var resetPhase: PhaseInterface? = null
        try {
            realm = Realm.getDefaultInstance()

            if (pi.kamp.isSimulation()) {
                val query = realm.where(PhaseSimulado::class.java)
                query.equalTo("kampSimulado.name", pi.kamp.getName())
                query.equalTo("phase.phaseNumber", pi.phaseNumber - 1)

                val phaseToReset = query.findFirst()
                if (phaseToReset != null) {
                    resetPhase = realm.copyFromRealm(phaseToReset)
                }
            } else {
                val query = realm.where(Phase::class.java)
                query.equalTo("kamp.name", pi.kamp.getName())
                query.equalTo("phaseNumber", pi.phaseNumber - 1)

                val phaseToReset = query.findFirst()
                if (phaseToReset != null) {
                    resetPhase = realm.copyFromRealm(phaseToReset)
                }
            }
        } finally {
            realm?.close()
        }

        return resetPhase
    }

    /**
     * Writes nothing: looks up the stored phase with the same kamp name and phase number and
     * returns a detached copy, or null when none is stored or the argument is null.
     */
    override fun savePhase(phase: Phase?): Phase? {
        if (phase == null) return null

        var realm: Realm? = null
        var savedPhase: Phase? = null
        try {
            realm = Realm.getDefaultInstance()

            val queryPhase = realm.where(Phase::class.java)
            val kamp = phase.kamp
            queryPhase.equalTo("kamp.name", kamp.name)
            queryPhase.equalTo("phaseNumber", phase.phaseNumber)
            val retrievedPhase = queryPhase.findFirst()
            if (retrievedPhase != null) {
                savedPhase = realm.copyFromRealm(retrievedPhase)
            }
        } finally {
            realm?.close()
        }

        return savedPhase
    }

    /**
     * Returns a detached copy of a phase flagged current for the kamp, or null; if several are
     * flagged, findFirst yields only one of them.
     */
    override fun getCurrentPhase(ki: KampInterface?): PhaseInterface? {
        if (ki == null) return null

        var realm: Realm? = null
        var currentPhase: PhaseInterface? = null
        try {
            realm = Realm.getDefaultInstance()

            if (ki.isSimulation()) {
                val query = realm.where(PhaseSimulado::class.java)

                query.equalTo("phase.current", true)
                query.equalTo("kampSimulado.name", ki.getName())

                val phase = query.findFirst()
                if (phase != null) {
                    currentPhase = realm.copyFromRealm(phase) as PhaseInterface
                }
            } else {
                val query = realm.where(Phase::class.java)

                query.equalTo("current", true)
                query.equalTo("kamp.name", ki.getName())

                val phase = query.findFirst()
                if (phase != null) {
                    currentPhase = realm.copyFromRealm(phase) as PhaseInterface
                }
            }
        } finally {
            realm?.close()
        }

        return currentPhase
    }

    /**
     * The result is the number of phases stored for the kamp, read with count(); -1 means the kamp
     * was null, and 0 means no phases are stored.
     */
    override fun getLastPhaseUpdate(ki: KampInterface?): Long {
        if (ki == null) return -1
        var realm: Realm? = null
        var lastUpdate: Long = -1
        try {
            realm = Realm.getDefaultInstance()

            if (ki.isSimulation()) {
                val query = realm.where(PhaseSimulado::class.java)
                query.equalTo("kampSimulado.name", ki.getName())
                lastUpdate = query.count()
            } else {
                val query = realm.where(Phase::class.java)
                query.equalTo("kamp.name", ki.getName())
                lastUpdate = query.count()
            }
        } finally {
            realm?.close()
        }

        return lastUpdate
    }

    /**
     * Mirror of resetPhase one step forward: for phase 3 it returns a copy of phase 4 of the same
     * kamp, or null when that phase is absent.
     */
    override fun updatePhase(pi: PhaseInterface?): PhaseInterface? {
        if (pi == null || pi.kamp == null) {
            return null
        }
        var realm: Realm? = null
        var updatePhase: PhaseInterface? = null
        try {
            realm = Realm.getDefaultInstance()
            if (pi.kamp.isSimulation()) {
                val query = realm.where(PhaseSimulado::class.java)
                query.equalTo("kampSimulado.name", pi.kamp.getName())
                query.equalTo("phase.phaseNumber", pi.phaseNumber + 1)
                val phaseToUpdate = query.findFirst()
                if (phaseToUpdate != null) {
                    updatePhase = realm.copyFromRealm(phaseToUpdate)
                }
            } else {
                val query = realm.where(Phase::class.java)
                query.equalTo("kamp.name", pi.kamp.getName())
                query.equalTo("phaseNumber", pi.phaseNumber + 1)
                val phaseToUpdate = query.findFirst()
                if (phaseToUpdate != null) {
                    updatePhase = realm.copyFromRealm(phaseToUpdate)
                }
            }
        } finally {
            realm?.close()
        }
        return updatePhase
    }

    /**
     * Scans rounds 1 to roundCount in order and returns the first that fails the checks below, or
     * -1 when every round passes or roundCount is below 1. Example: with three rounds, if all
     * matches of round 1 have state 3 and dates on or after the start date, and round 2 holds a
     * match with another state, the result is 2.
     */
    override fun getPhaseIndex(phase: Phase): Int {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()

            val now = phase.startDate
            val phaseCount = phase.roundCount
            // The first round that has no matches, an unfinished or undated match,
            // or a match dated before the phase's reference date
            for (i in 1..phaseCount) {
                // Matches are selected by round number and by the number and kamp name of the
                // phase they belong to.
                val query = realm.where(Match::class.java)
                query.equalTo("rodada", i)
                query.equalTo("phase.phaseNumber", phase.phaseNumber)
                query.equalTo("phase.kamp.name", phase.kamp.name)
                val matches = query.findAll()
                if (matches.isEmpty()) {
                    return i
                }

                for (match in matches) {
                    if (match.stateValue != 3) {
                        return i
                    }
                    // A match without a date stops the scan at this round.
                    val matchDate = match.dateValue ?: return i
                    // With a null start date the date check is skipped, so only the state and a
                    // missing date decide.
                    if (now != null && matchDate.before(now)) {
                        return i
                    }
                }
            }
        } finally {
            realm?.close()
        }

        return -1
    }

    /**
     * Creates nothing: returns a detached copy of the stored phase with this kamp name and number,
     * or null when none exists.
     */
    override fun createPhase(name: String?, number: Int, simulated: Boolean): PhaseInterface? {
        var createdPhase: PhaseInterface? = null
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            if (simulated) {
                val queryPhase = realm.where(PhaseSimulado::class.java)
                queryPhase.equalTo("kampSimulado.name", name)
                queryPhase.equalTo("phase.phaseNumber", number)
                val phaseExists = queryPhase.findFirst()
                if (phaseExists != null) {
                    createdPhase = realm.copyFromRealm(phaseExists) as PhaseInterface
                }
            } else {
                val queryPhase = realm.where(Phase::class.java)
                queryPhase.equalTo("kamp.name", name)
                queryPhase.equalTo("phaseNumber", number)
                val phaseExists = queryPhase.findFirst()
                if (phaseExists != null) {
                    createdPhase = realm.copyFromRealm(phaseExists) as PhaseInterface
                }
            }
        } finally {
            realm?.close()
        }

        return createdPhase
    }

    /**
     * Returns true only when the kamp is stored and the list is non-null; a null list writes
     * nothing and returns false.
     */
    override fun savePhaseDataForKamp(list: List<PhaseData>?, kamp: Kamp): Boolean {
        var realm: Realm? = null
        var result = false
        try {
            realm = Realm.getDefaultInstance()

            // The stored Kamp object is used instead of the argument, so that the phases saved in
            // the transaction link to the Realm copy of the kamp.
            val queryKamp = realm.where(Kamp::class.java)
            queryKamp.equalTo("name", kamp.name)
            val realmKamp = queryKamp.findFirst()
            if (realmKamp != null) {
                result = savePhasesInTransaction(
                    realm,
                    list,
                    realmKamp
                )
            } else {
                Timber.e("Kamp is null: %s", kamp)
                // Returning from inside try still runs the finally block, so the Realm is closed
                // on this path too.
                return false
            }
        } finally {
            realm?.close()
        }

        return result
    }

    /**
     * Runs the save on the stored phase matching the given one by kamp name and number, so the
     * round update and phase data apply to the managed object; returns false and logs when no such
     * phase is stored.
     */
    override fun syncPhaseData(
        kampSchema: GloboesporteKampSchema,
        phase: Phase,
        phaseData: PhaseData
    ): Boolean {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            val queryPhase = realm.where(Phase::class.java)
            val kamp = phase.kamp
            queryPhase.equalTo("kamp.name", kamp.name)
            queryPhase.equalTo("phaseNumber", phase.phaseNumber)
            val realmPhase = queryPhase.findFirst()

            if (realmPhase != null) {
                // If the transaction throws, the exception propagates out of this method after
                // finally has closed the Realm.
                realm.executeTransaction(PhaseDataSaveTransaction(this, realmPhase, phaseData))
                return true
            } else {
                Timber.e("Phase is null: %s", phase)
                return false
            }

        } finally {
            realm?.close()
        }
    }

    /**
     * A null realm throws on the double-bang; the only caller passes the instance it has just
     * opened.
     */
    private fun savePhasesInTransaction(
        realm: Realm?,
        list: List<PhaseData>?,
        kamp: Kamp
    ): Boolean {
        if (list != null) {
            realm!!.executeTransaction(PhasesSaveTransaction(this, kamp, list))
            return true
        }

        return false
    }

    /**
     * Must run inside an open write transaction on realm, because it copies rows into Realm and
     * deletes rows. Knockout data replaces the matches of the current round; standings data
     * upserts teams and standings rows, deletes stale standings and replaces matches round by
     * round. Any other PhaseData type changes nothing.
     */
    private fun savePhaseData(realm: Realm, phase: Phase, data: PhaseData) {
        if (data is PhaseData.MataMataPhaseData) {
            phase.setPontosCorridos(false)
            this.matchPersistence.replacePhaseMatches(
                realm,
                phase,
                data.matches,
                phase.getCurrentRound(),
                ""
            )
        } else if (data is PhaseData.PontosCorridosPhaseData) {
            // Teams are matched by name: a new name is copied into Realm, and an existing team is
            // updated through mergeFrom with false as its second argument. A standings row without
            // a team throws.
            phase.setPontosCorridos(true)
            for (teamStats in data.teams) {
                val team = teamStats.team

                val queryTeam = realm.where(Team::class.java)
                queryTeam.equalTo("name", team!!.name)
                var existing = queryTeam.findFirst()
                if (existing == null) {
                    existing = realm.copyToRealm(team)
                } else {
                    existing!!.mergeFrom(team, false)
                }

                // Pointing the row at the managed team and phase lets the query below match on
                // them, and lets copyToRealm link the row to the existing objects.
                teamStats.team = existing
                teamStats.phase = phase

                // A standings row is identified by team name, phase number and kamp name; a match
                // is overwritten with copyFrom and anything else is inserted.
                val teamPontosCorridosQuery = realm.where(TeamPontosCorridos::class.java)
                teamPontosCorridosQuery.equalTo("team.name", teamStats.team!!.name)
                teamPontosCorridosQuery.equalTo("phase.phaseNumber", teamStats.phase!!.phaseNumber)
                teamPontosCorridosQuery.equalTo(
                    "phase.kamp.name",
                    teamStats.phase!!.kamp.name
                )
                val existingTeamStats = teamPontosCorridosQuery.findFirst()
                if (existingTeamStats != null) {
                    existingTeamStats.copyFrom(teamStats)
                } else {
                    // The explicit empty flag array selects the copy-into-realm overload
                    realm.copyToRealm(teamStats, *arrayOf<ImportFlag>())
                }
            }

            // Runs after the upsert loop so the rows just written are included. Rows of this phase
            // are then filtered by lastSynced against thirtyMinutesAgo() before deletion.
            val deleteQuery = realm.where(TeamPontosCorridos::class.java)
            deleteQuery.equalTo("phase.phaseNumber", phase.phaseNumber)
            deleteQuery.equalTo(
                "phase.kamp.name",
                phase.kamp.getName()
            )
            deleteQuery.lessThan("lastSynced", DateUtils.thirtyMinutesAgo())
            deleteQuery.findAll().deleteAllFromRealm()

            // key.second takes the place of the current round in the call above, and key.first that
            // of the string argument. A null key throws.
            for ((key, value) in data.matchesByRound) {
                this.matchPersistence.replacePhaseMatches(
                    realm,
                    phase,
                    value,
                    key!!.second,
                    key.first
                )
            }
        }
    }

    /**
     * Lets the transaction classes reach the private savePhaseData; realm must be in a write
     * transaction when this is called.
     */
    companion object {
        fun savePhaseWithRepository(
            repository: RealmPhaseRepository,
            realm: Realm,
            phase: Phase,
            data: PhaseData
        ) {
            repository.savePhaseData(realm, phase, data)
        }
    }
}

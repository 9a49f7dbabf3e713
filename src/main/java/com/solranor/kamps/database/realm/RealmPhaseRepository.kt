package com.solranor.kamps.database.realm

import app.util.c_2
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
import j.a.b_2

/**
 * Phases are keyed by kamp name plus phase number. Finished kamps are read as PhaseSimulado,
 * matched through kampSimulado.name and phase.phaseNumber. Each method opens its own default Realm
 * and closes it in finally.
 */
class RealmPhaseRepository(private val matchPersistence: MatchRepository) : PhaseRepository {

    /**
     * Returns the phase numbered one below pi, e.g. phase 2 for pi at phase 3. Returns null when
     * pi or its kamp is null or no such phase is stored.
     */
    override fun resetPhase(pi: PhaseInterface?): PhaseInterface? {
        if (pi == null || pi.kamp == null) {
            return null
        }

        var realm: Realm? = null
        var resetPhase: PhaseInterface? = null
        try {
            realm = Realm.getDefaultInstance()

            if (pi.kamp.isFinished()) {
                val query = realm.b(PhaseSimulado::class.java)
                query.a("kampSimulado.name", pi.kamp.getName())
                query.a("phase.phaseNumber", pi.phaseNumber - 1)

                val phaseToReset = query.e()
                if (phaseToReset != null) {
                    resetPhase = realm.a(phaseToReset)
                }
            } else {
                val query = realm.b(Phase::class.java)
                query.a("kamp.name", pi.kamp.getName())
                query.a("phaseNumber", pi.phaseNumber - 1)

                val phaseToReset = query.e()
                if (phaseToReset != null) {
                    resetPhase = realm.a(phaseToReset)
                }
            }
        } finally {
            realm?.close()
        }

        return resetPhase
    }

    /**
     * Finds the stored phase with the same kamp name and phase number. Returns null when phase is
     * null or nothing matches.
     */
    override fun savePhase(phase: Phase?): Phase? {
        if (phase == null) return null

        var realm: Realm? = null
        var savedPhase: Phase? = null
        try {
            realm = Realm.getDefaultInstance()

            val queryPhase = realm.b(Phase::class.java)
            val kamp = phase.kamp
            queryPhase.a("kamp.name", kamp.name)
            queryPhase.a("phaseNumber", phase.phaseNumber)
            val retrievedPhase = queryPhase.e() as? Phase
            if (retrievedPhase != null) {
                savedPhase = realm.a(retrievedPhase)
            }
        } finally {
            realm?.close()
        }

        return savedPhase
    }

    /**
     * Returns the phase flagged current for this kamp. Returns null when ki is null or no phase is
     * flagged.
     */
    override fun getCurrentPhase(ki: KampInterface?): PhaseInterface? {
        if (ki == null) return null

        var realm: Realm? = null
        var currentPhase: PhaseInterface? = null
        try {
            realm = Realm.getDefaultInstance()

            if (ki.isFinished()) {
                val query = realm.b(PhaseSimulado::class.java)

                query.a("phase.current", true)
                query.a("kampSimulado.name", ki.getName())

                val phase = query.e()
                if (phase != null) {
                    currentPhase = realm.a(phase) as PhaseInterface
                }
            } else {
                val query = realm.b(Phase::class.java)

                query.a("current", true)
                query.a("kamp.name", ki.getName())

                val phase = query.e()
                if (phase != null) {
                    currentPhase = realm.a(phase) as PhaseInterface
                }
            }
        } finally {
            realm?.close()
        }

        return currentPhase
    }

    /**
     * Returns -1 when ki is null. Otherwise it returns the result of the kamp-filtered query.
     */
    override fun getLastPhaseUpdate(ki: KampInterface?): Long {
        if (ki == null) return -1
        var realm: Realm? = null
        var lastUpdate: Long = -1
        try {
            realm = Realm.getDefaultInstance()

            if (ki.isFinished()) {
                val query = realm.b(PhaseSimulado::class.java)
                query.a("kampSimulado.name", ki.getName())
                lastUpdate = query.b()
            } else {
                val query = realm.b(Phase::class.java)
                query.a("kamp.name", ki.getName())
                lastUpdate = query.b()
            }
        } finally {
            realm?.close()
        }

        return lastUpdate
    }

    /**
     * Counterpart of resetPhase one step up: phase 3 for pi at phase 2. Returns null when pi or
     * its kamp is null or no such phase is stored.
     */
    override fun updatePhase(pi: PhaseInterface?): PhaseInterface? {
        if (pi == null || pi.kamp == null) {
            return null
        }
        var realm: Realm? = null
        var updatePhase: PhaseInterface? = null
        try {
            realm = Realm.getDefaultInstance()
            if (pi.kamp.isFinished()) {
                val query = realm.b(PhaseSimulado::class.java)
                query.a("kampSimulado.name", pi.kamp.getName())
                query.a("phase.phaseNumber", pi.phaseNumber + 1)
                val phaseToUpdate = query.e()
                if (phaseToUpdate != null) {
                    updatePhase = realm.a(phaseToUpdate)
                }
            } else {
                val query = realm.b(Phase::class.java)
                query.a("kamp.name", pi.kamp.getName())
                query.a("phaseNumber", pi.phaseNumber + 1)
                val phaseToUpdate = query.e()
                if (phaseToUpdate != null) {
                    updatePhase = realm.a(phaseToUpdate)
                }
            }
        } finally {
            realm?.close()
        }
        return updatePhase
    }

    /**
     * Returns a round number from 1 upward. Returns -1 when every round from 1 to roundCount
     * passes, and also when roundCount is 0 or less, because the loop never runs.
     */
    override fun getPhaseIndex(phase: Phase): Int {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()

            val now = phase.referenceDate
            val phaseCount = phase.roundCount
            // The first round that has no matches, an unfinished or undated match,
            // or a match dated before the phase's reference date
            for (i in 1..phaseCount) {
                val query = realm.b(Match::class.java)
                query.a("rodada", i)
                query.a("phase.phaseNumber", phase.phaseNumber)
                query.a("phase.kamp.name", phase.kamp.name)
                val matches = query.d()
                if (matches.isEmpty()) {
                    return i
                }

                for (match in matches) {
                    if (match.stateValue != 3) {
                        return i
                    }
                    val matchDate = match.dateValue ?: return i
                    // With a null referenceDate the date check is skipped, so only the state and a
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
     * Looks up an existing phase by kamp name and number. Returns null when none is stored.
     */
    override fun createPhase(name: String, number: Int, simulated: Boolean): PhaseInterface? {
        var createdPhase: PhaseInterface? = null
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            if (simulated) {
                val queryPhase = realm.b(PhaseSimulado::class.java)
                queryPhase.a("kampSimulado.name", name)
                queryPhase.a("phase.phaseNumber", number)
                val phaseExists = queryPhase.e()
                if (phaseExists != null) {
                    createdPhase = realm.a(phaseExists) as PhaseInterface
                }
            } else {
                val queryPhase = realm.b(Phase::class.java)
                queryPhase.a("kamp.name", name)
                queryPhase.a("phaseNumber", number)
                val phaseExists = queryPhase.e()
                if (phaseExists != null) {
                    createdPhase = realm.a(phaseExists) as PhaseInterface
                }
            }
        } finally {
            realm?.close()
        }

        return createdPhase
    }

    /**
     * The kamp must already be stored under its name. The stored instance, not the argument, is
     * attached to the phases. Returns false when the kamp is absent or list is null.
     */
    override fun savePhaseDataForKamp(list: List<PhaseData>?, kamp: Kamp): Boolean {
        var realm: Realm? = null
        var result = false
        try {
            realm = Realm.getDefaultInstance()

            val queryKamp = realm.b(Kamp::class.java)
            queryKamp.a("name", kamp.name)
            val realmKamp = queryKamp.e() as? Kamp
            if (realmKamp != null) {
                result = savePhasesInTransaction(
                    realm,
                    list,
                    realmKamp
                )
            } else {
                b_2.b("Kamp is null: %s", kamp)
                // Returning here still closes realm through finally.
                return false
            }
        } finally {
            realm?.close()
        }

        return result
    }

    /**
     * Only a phase already stored under the same kamp name and number is updated. The stored
     * instance goes to the transaction, and false is returned when none exists.
     */
    override fun syncPhaseData(
        kampSchema: GloboesporteKampSchema,
        phase: Phase,
        phaseData: PhaseData
    ): Boolean {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            val queryPhase = realm.b(Phase::class.java)
            val kamp = phase.kamp
            queryPhase.a("kamp.name", kamp.name)
            queryPhase.a("phaseNumber", phase.phaseNumber)
            val realmPhase = queryPhase.e() as? Phase

            if (realmPhase != null) {
                realm.a(PhaseDataSaveTransaction(this, realmPhase, phaseData))
                return true
            } else {
                b_2.b("Phase is null: %s", phase)
                return false
            }

        } finally {
            realm?.close()
        }
    }

    /**
     * A null list means nothing to save and gives false. realm must be non-null whenever list is
     * present.
     */
    private fun savePhasesInTransaction(
        realm: Realm?,
        list: List<PhaseData>?,
        kamp: Kamp
    ): Boolean {
        if (list != null) {
            realm!!.a(PhasesSaveTransaction(this, kamp, list))
            return true
        }

        return false
    }

    /**
     * Called from the transaction classes through savePhaseWithRepository, so all writes here
     * happen inside their transaction.
     */
    private fun savePhaseData(realm: Realm, phase: Phase, data: PhaseData) {
        if (data is PhaseData.MataMataPhaseData) {
            val matamataPhaseData = data
            // pontosCorridos is set from the data variant, so the flag follows the most recently
            // saved data.
            phase.pontosCorridos = false
            this.matchPersistence.replacePhaseMatches(
                realm,
                phase,
                matamataPhaseData.matches,
                phase.getMatchCount(),
                ""
            )
        } else if (data is PhaseData.PontosCorridosPhaseData) {
            val pcData = data
            phase.pontosCorridos = true
            for (teamStats in pcData.teams) {
                val team = teamStats.team

                // Teams are shared by name across phases. An existing one is merged rather than
                // duplicated, and the stats row is pointed at the stored team.
                val queryTeam = realm.b(Team::class.java)
                queryTeam.a("name", team!!.name)
                var existing = queryTeam.e() as? Team
                if (existing == null) {
                    existing = realm.b(team)
                } else {
                    existing!!.mergeFrom(team, false)
                }

                teamStats.team = existing
                teamStats.phase = phase

                val teamPontosCorridosQuery = realm.b(TeamPontosCorridos::class.java)
                // Stats rows are keyed by team name, phase number and kamp name. An existing row
                // is overwritten in place instead of being added again.
                teamPontosCorridosQuery.a("team.name", teamStats.team!!.name)
                teamPontosCorridosQuery.a("phase.phaseNumber", teamStats.phase!!.phaseNumber)
                teamPontosCorridosQuery.a(
                    "phase.kamp.name",
                    teamStats.phase!!.kamp.name
                )
                val existingTeamStats = teamPontosCorridosQuery.e() as? TeamPontosCorridos
                if (existingTeamStats != null) {
                    existingTeamStats.copyFrom(teamStats)
                } else {
                    // The explicit empty flag array selects the copy-into-realm overload
                    realm.a(teamStats, *arrayOf<ImportFlag>())
                }
            }

            // Runs after the upsert loop so the rows just written are included. Rows of this phase
            // are then filtered by lastSynced against c_2.c() before deletion.
            val deleteQuery = realm.b(TeamPontosCorridos::class.java)
            deleteQuery.a("phase.phaseNumber", phase.phaseNumber)
            deleteQuery.a(
                "phase.kamp.name",
                phase.kamp.getName()
            )
            deleteQuery.c("lastSynced", c_2.c())
            deleteQuery.d().d()

            // key.second takes the place of the match count in the call above, and key.first that
            // of the string argument. A null key throws.
            for ((key, value) in pcData.matchesByRound) {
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

    companion object {
        /**
         * Lets the transaction classes reach the private savePhaseData.
         */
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

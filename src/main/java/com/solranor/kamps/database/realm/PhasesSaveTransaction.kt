/*
 * Write transaction that syncs the full phase list of a kamp: each incoming phase is merged into
 * the stored phase with the same kamp name and number, or inserted, and its data saved; stored
 * phases of that kamp whose name matches none of the incoming ones are deleted at the end.
 */
package com.solranor.kamps.database.realm

import com.solranor.core.data.Kamp
import com.solranor.core.data.Phase
import com.solranor.core.data.PhaseData
import io.realm.ImportFlag
import io.realm.Realm

internal class PhasesSaveTransaction(
    private val repository: RealmPhaseRepository,
    private val kamp: Kamp,
    private val phases: List<PhaseData>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Built up during the loop: starts as all phases of the kamp, and each saved phase name is
        // excluded from it.
        val phasesDeleteQuery = realm.where(Phase::class.java)
        phasesDeleteQuery.equalTo("kamp.name", this.kamp.name)

        for (data in phases) {
            // The phase must point at the kamp given here, which the caller looks up as the stored
            // Realm object, before it is matched or copied.
            data.phase.setKamp(this.kamp)
            val queryPhase = realm.where(Phase::class.java)
            queryPhase.equalTo("kamp.name", data.phase.kamp.name)
            queryPhase.equalTo("phaseNumber", data.phase.phaseNumber)
            val retrievedPhase = queryPhase.findFirst()
            // The explicit empty flag array selects the copy-into-realm overload
            val phase = retrievedPhase?.copyFrom(data.phase)
                ?: realm.copyToRealm(data.phase, *arrayOf<ImportFlag>())

            phasesDeleteQuery.notEqualTo("name", data.phase.name)
            RealmPhaseRepository.savePhaseWithRepository(this.repository, realm, phase, data)
        }

        // Example: stored phases A, B, C and incoming A, C leaves only B to delete; an empty list
        // deletes every phase of the kamp. Phases are matched by number above but kept here by
        // name.
        phasesDeleteQuery.findAll().deleteAllFromRealm()
    }
}

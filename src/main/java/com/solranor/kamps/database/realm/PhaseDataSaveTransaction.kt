/*
 * Write transaction that copies the round data from the incoming phase onto a stored phase, then
 * saves the phase data through the repository while the transaction is open.
 */
package com.solranor.kamps.database.realm

import com.solranor.core.data.Phase
import com.solranor.core.data.PhaseData
import io.realm.Realm

internal class PhaseDataSaveTransaction(
    private val repository: RealmPhaseRepository,
    private val phase: Phase,
    private val phaseData: PhaseData
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        this.phase.updateRoundsFrom(phaseData.phase)
        RealmPhaseRepository.savePhaseWithRepository(this.repository, realm, this.phase, phaseData)
    }
}

/*
 * Keeps one match model per Match, created lazily by the first apply call for that match.
 * applyLances and applyEscalacao create a MatchModelV1, while applyMatchData creates a
 * MatchModelV2. The getters read whatever model exists, and they return an empty list or null when
 * the match is null or has no model yet. Once a model of one kind is stored, apply calls of the
 * other kind fail the safe cast and return null without changing it.
 */
package com.solranor.core.data.liveMatch

import com.solranor.core.data.Match
import com.solranor.core.data.interfaces.Lance
import com.solranor.core.data.liveMatch.escalacao.EscalacaoData
import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer
import com.solranor.core.data.liveMatch.escalacao.EscalacaoModel
import com.solranor.core.data.liveMatch.lance.LanceImpl
import com.solranor.core.data.liveMatch.lancev2.MatchData

class LiveMatchModel {
    /**
     * Keyed by Match, so lookups rely on Match's equals and hashCode, and no shown code removes
     * entries.
     */
    private val mappingMatchModel = mutableMapOf<Match, MatchModel>()

    fun getEscalacao(match: Match?): List<EscalacaoData.DataHolder> {
        if (match == null) return emptyList()
        return mappingMatchModel[match]?.dataHolders ?: emptyList()
    }

    /**
     * Returns the model's formation array as it is, or null when there is no model.
     */
    fun getScoreBreakdown(match: Match?): IntArray? {
        if (match == null) return null
        return mappingMatchModel[match]?.formation
    }

    fun getEscalacaoPlayers(match: Match?): List<EscalacaoDataPlayer> {
        if (match == null) return emptyList()
        return mappingMatchModel[match]?.players ?: emptyList()
    }

    fun getLances(match: Match?): List<Lance> {
        if (match == null) return emptyList()
        return mappingMatchModel[match]?.importantLances ?: emptyList()
    }

    fun getLancesSecondary(match: Match?): List<Lance> {
        if (match == null) return emptyList()
        return mappingMatchModel[match]?.lances ?: emptyList()
    }

    // A match without a model yet counts as true; otherwise only a V1 model can report true
    fun isLegacyModel(match: Match): Boolean {
        return mappingMatchModel[match] == null || (mappingMatchModel[match] as? MatchModelV1)?.isEscalacaoMissing() ?: false
    }

    fun applyLances(match: Match, lances: List<LanceImpl>): UpdateData? {
        // If applyMatchData ran first, the map holds a V2 model, the cast yields null, and the
        // lances are dropped with a null result.
        val model = mappingMatchModel.getOrPut(match) { MatchModelV1(match) } as? MatchModelV1
        return model?.processLances(lances)
    }

    fun applyEscalacao(match: Match, escalacao: EscalacaoModel): UpdateData? {
        val model = mappingMatchModel.getOrPut(match) { MatchModelV1(match) } as? MatchModelV1
        return model?.setEscalacao(escalacao)
    }

    fun applyMatchData(match: Match, matchData: MatchData): UpdateData? {
        // The reverse case: after a V1 model was created, this returns null and ignores matchData.
        val model = mappingMatchModel.getOrPut(match) { MatchModelV2(match) } as? MatchModelV2
        return model?.update(matchData)
    }

    data class UpdateData(
        val homeGoals: Int,
        val awayGoals: Int,
        val escalacaoSynced: Boolean
    )
}

/*
 * Gson target for one group, holding standings rows, matches and round counters with the same
 * types GloboesporteKampSchema uses at its top level.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteGroupSchema(
    @SerializedName("nome_grupo")
    val name: String?,
    @SerializedName("classificacao")
    val teamPontosCorridos: List<GloboesporteTeamPontosCorridosSchema>?,
    @SerializedName("lista_jogos")
    val matches: List<GloboesporteMatchSchema>?,
    @SerializedName("rodada")
    val rodada: GloboesporteRodadaSchema?
)

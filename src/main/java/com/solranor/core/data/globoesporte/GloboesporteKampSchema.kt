/*
 * Root Gson target for one response, gathering edition dates, navigation phases, and matches and
 * standings. These can arrive flat, per group, or inside sections of chave entries, and any of
 * them is null when its key is absent.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteKampSchema(
    @SerializedName("edicao")
    val edicao: GloboesporteEdicao?,
    @SerializedName("fases_navegacao")
    val phases: List<GloboesportePhaseSchema>?,
    @SerializedName("lista_jogos")
    val matches: List<GloboesporteMatchSchema>?,
    @SerializedName("classificacao")
    val teamPontosCorridos: List<GloboesporteTeamPontosCorridosSchema>?,
    @SerializedName("rodada")
    val rodada: GloboesporteRodadaSchema?,
    @SerializedName("grupos")
    val groups: List<GloboesporteGroupSchema>?,
    @SerializedName("secao")
    val mataMataSection: List<GloboesporteMataMataSection>?
)

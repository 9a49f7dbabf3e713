/*
 * Gson fills this class from one team's row of a standings JSON object, and each SerializedName
 * gives the JSON key while the Kotlin property name can differ. All fields are nullable and
 * default to null, so a missing key leaves its field null and the class can be built with no
 * arguments.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteTeamPontosCorridosSchema(
        @SerializedName("aproveitamento")
        var aproveitamento: Double? = null,
        @SerializedName("derrotas")
        var defeats: Int? = null,
        @SerializedName("empates")
        var draws: Int? = null,
        @SerializedName("vitorias")
        var wins: Int? = null,
        @SerializedName("variacao")
        var variacao: Int? = null,
        @SerializedName("gols_contra")
        var goalsAgainst: Int? = null,
        @SerializedName("gols_pro")
        var goalsPro: Int? = null,
        @SerializedName("jogos")
        var matches: Int? = null,
        @SerializedName("ordem")
        var position: Int? = null,
        @SerializedName("pontos")
        var points: Int? = null,
        @SerializedName("saldo_gols")
        var goalsBalance: Int? = null,
        @SerializedName("faixa_classificacao_cor")
        var color: String? = null,
        @SerializedName("sigla")
        var sigla: String? = null,
        @SerializedName("nome_popular")
        var name: String? = null,
        @SerializedName("escudo")
        var shield: String? = null
)

/*
 * Gson target for one match, holding the date and hour as raw strings, both teams, the venue,
 * broadcast data and the official and penalty scores.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

/**
 * The scores are Int? so that an absent score key stays null instead of reading as zero.
 */
data class GloboesporteMatchSchema(
    @SerializedName("data_realizacao")
    val date: String?,
    @SerializedName("hora_realizacao")
    val hour: String?,
    @SerializedName("equipes")
    val equipes: GloboesporteEquipesSchema?,
    @SerializedName("sede")
    val sede: GloboesporteSedeSchema?,
    @SerializedName("placar_oficial_mandante")
    val goalsMandante: Int?,
    @SerializedName("placar_oficial_visitante")
    val goalsVisitante: Int?,
    @SerializedName("placar_penaltis_mandante")
    val penaltisMandante: Int?,
    @SerializedName("placar_penaltis_visitante")
    val penaltisVisitante: Int?,
    @SerializedName("transmissao")
    val transmissao: GloboesporteTransmissaoSchema?
)

/*
 * Gson target for one team, mapping Portuguese JSON keys to its names, abbreviation and shields;
 * every field is nullable because missing keys stay null.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteEquipeSchema(
    @SerializedName("nome_popular")
    val name: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("sigla")
    val sigla: String?,
    @SerializedName("escudo")
    val shield: String?,
    @SerializedName("escudos")
    val shields: GloboesporteEquipeShieldSchema?
)

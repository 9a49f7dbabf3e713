/*
 * Pairs the two team entries of a match, read from the mandante and visitante JSON keys.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteEquipesSchema(
    @SerializedName("mandante")
    val mandante: GloboesporteEquipeSchema?,
    @SerializedName("visitante")
    val visitante: GloboesporteEquipeSchema?
)

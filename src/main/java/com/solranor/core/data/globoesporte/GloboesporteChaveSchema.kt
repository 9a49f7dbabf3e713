/*
 * Gson target for one named chave entry and its matches; absent JSON keys leave fields null.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteChaveSchema(
    @SerializedName("nome")
    val name: String?,
    @SerializedName("jogos")
    val matches: List<GloboesporteMatchSchema>?
)

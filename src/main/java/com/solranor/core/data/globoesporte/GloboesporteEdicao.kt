/*
 * Gson target for the edition's start and end dates, kept as unparsed strings.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteEdicao(
    @SerializedName("data_inicio")
    val startDate: String?,
    @SerializedName("data_fim")
    val endDate: String?
)

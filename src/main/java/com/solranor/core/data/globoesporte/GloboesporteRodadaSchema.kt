/*
 * Maps round counters: the current round and the ultima key, named size.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteRodadaSchema(
    @SerializedName("atual")
    val current: Int?,
    @SerializedName("ultima")
    val size: Int?
)

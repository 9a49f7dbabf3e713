/*
 * Gson target for one navigation phase, with a flag for the current phase plus its name and slug.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesportePhaseSchema(
    @SerializedName("atual")
    val current: Boolean?,
    @SerializedName("nome")
    val name: String?,
    @SerializedName("slug")
    val slug: String?
)

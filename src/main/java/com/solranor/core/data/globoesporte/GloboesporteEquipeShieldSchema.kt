/*
 * Gson target mapping size-named JSON keys to shield strings at three pixel sizes, plus an SVG
 * form.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteEquipeShieldSchema(
    @SerializedName("30x30")
    val small: String?,
    @SerializedName("45x45")
    val medium: String?,
    @SerializedName("60x60")
    val big: String?,
    @SerializedName("svg")
    val svg: String?
)

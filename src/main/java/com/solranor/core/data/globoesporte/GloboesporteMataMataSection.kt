/*
 * Wraps the list of chave entries found under one secao element.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteMataMataSection(
    @SerializedName("chave")
    val chave: List<GloboesporteChaveSchema>?
)

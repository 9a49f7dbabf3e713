/*
 * Maps a sede object down to its nome_popular field only.
 */
package com.solranor.core.data.globoesporte

import com.google.gson.annotations.SerializedName

data class GloboesporteSedeSchema(
    @SerializedName("nome_popular")
    val name: String?
)

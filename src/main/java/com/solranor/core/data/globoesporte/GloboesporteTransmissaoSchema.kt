/*
 * Holds an optional label and url pair, and both default to null.
 */
package com.solranor.core.data.globoesporte

data class GloboesporteTransmissaoSchema(
        var label: String? = null,
        var url: String? = null
)

/*
 * Nested object under substituido_por, carrying only the second player's nome.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubstituidoPor {
    @Expose
    @SerializedName("nome")
    public String nome;
}

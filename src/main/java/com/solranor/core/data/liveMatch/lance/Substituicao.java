/*
 * Substitution payload used by LanceImpl: nome is the player named in the event, and
 * getNomeSubstituidoPor returns the nested substituido_por name, or null when that object is
 * absent.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Substituicao {
    @Expose
    @SerializedName("nome")
    public String nome;

    @Expose
    @SerializedName("substituido_por")
    public SubstituidoPor substituidoPor;

    public String getNome() {
        return nome;
    }

    public String getNomeSubstituidoPor() {
        return substituidoPor != null ? substituidoPor.nome : null;
    }
}

/*
 * Away-team reference inside Jogo, read from the same id and nome keys as the home-team type.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquipeVisitante {
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("nome")
    public String nome;
}

/*
 * Home-team reference inside Jogo, holding the id and name read from the JSON keys id and nome.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquipeMandante {
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("nome")
    public String nome;
}

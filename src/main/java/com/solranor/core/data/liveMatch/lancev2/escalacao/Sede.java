/*
 * Holds one entry of the Referencias.sedes map: a popular name and a full name.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sede {

    @Expose
    @SerializedName("nome_popular")
    public String nomePopular;
    @Expose
    @SerializedName("nome")
    public String nome;

}

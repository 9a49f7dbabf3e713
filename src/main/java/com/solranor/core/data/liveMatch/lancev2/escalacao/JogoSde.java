/*
 * Joins the result block, which holds team ids, lineup ids and scores, with the referencias maps
 * in which those ids are looked up.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JogoSde {

    @Expose
    @SerializedName("resultados")
    public Resultados resultados;
    @Expose
    @SerializedName("referencias")
    public Referencias referencias;

}

/*
 * Holds four strings read from the keys sigla, descricao, macro and macro_posicao, kept as raw
 * text with no parsing or validation.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PosicaoCampo {

    @Expose
    @SerializedName("sigla")
    public String sigla;
    @Expose
    @SerializedName("descricao")
    public String descricao;
    @Expose
    @SerializedName("macro")
    public String macro;
    @Expose
    @SerializedName("macro_posicao")
    public String macroPosicao;

}

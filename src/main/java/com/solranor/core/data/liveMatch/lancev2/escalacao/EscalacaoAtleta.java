/*
 * Holds one lineup slot. atletaId is a key into Referencias.atletas, ordem is an integer order
 * value, and posicaoCampo carries the position strings.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalacaoAtleta {

    @Expose
    @SerializedName("atleta_id")
    public Integer atletaId;

    @Expose
    @SerializedName("ordem")
    public Integer ordem;

    @Expose
    @SerializedName("posicao_campo")
    public PosicaoCampo posicaoCampo;

}

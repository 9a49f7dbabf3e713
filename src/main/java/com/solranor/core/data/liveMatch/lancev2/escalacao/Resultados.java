/*
 * Holds the result block: for each side, a team id, an official score, a penalty score and a
 * lineup id. MatchData uses the lineup ids as keys into Referencias.escalacao to find each side's
 * Escalacao. Every field is an Integer, so a missing JSON key leaves null, not 0, and callers must
 * check for it.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resultados {

    @Expose
    @SerializedName("equipe_mandante_id")
    public Integer equipeMandanteId;

    @Expose
    @SerializedName("placar_oficial_mandante")
    public Integer placarOficialMandante;

    @Expose
    @SerializedName("placar_penaltis_mandante")
    public Integer placarPenaltisMandante;

    @Expose
    @SerializedName("escalacao_mandante_id")
    public Integer escalacaoMandanteId;

    @Expose
    @SerializedName("equipe_visitante_id")
    public Integer equipeVisitanteId;

    @Expose
    @SerializedName("placar_oficial_visitante")
    public Integer placarOficialVisitante;

    @Expose
    @SerializedName("placar_penaltis_visitante")
    public Integer placarPenaltisVisitante;

    @Expose
    @SerializedName("escalacao_visitante_id")
    public Integer escalacaoVisitanteId;
}

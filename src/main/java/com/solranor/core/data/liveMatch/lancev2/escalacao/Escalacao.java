/*
 * Holds one team's lineup as parsed by Gson: starters, substitutes, a formation string and a
 * technician id, which MatchData.getTechnician resolves through referencias.tecnicos.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Escalacao {

    /**
     * Both lists start as null and stay null when their JSON key is absent.
     */
    @Expose
    @SerializedName("titulares")
    public List<EscalacaoAtleta> titulares = null;
    @Expose
    @SerializedName("reservas")
    public List<EscalacaoAtleta> reservas = null;
    @Expose
    @SerializedName("esquema_tatico")
    public String esquemaTatico;
    @Expose
    @SerializedName("tecnico_id")
    public Integer tecnicoId;
}

/*
 * Match snapshot carried by a LanceImpl: both team references plus the home and away scores as
 * sent in the JSON.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Jogo {
    @Expose
    @SerializedName("equipe_mandante")
    public EquipeMandante equipeMandante;

    @Expose
    @SerializedName("equipe_visitante")
    public EquipeVisitante equipeVisitante;

    @Expose
    @SerializedName("placar_mandante")
    public Integer placarMandante;

    @Expose
    @SerializedName("placar_visitante")
    public Integer placarVisitante;

    /**
     * Scores are boxed Integers, so a key missing from the JSON leaves them null and callers must
     * handle that.
     */
    public Integer getPlacarMandante() {
        return placarMandante;
    }

    public Integer getPlacarVisitante() {
        return placarVisitante;
    }
}

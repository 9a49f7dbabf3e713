/*
 * Holds lookup tables keyed by Integer id, into which the rest of the payload points. Athletes and
 * technicians share the Atleta type, and Sede entries and lineups sit alongside them. MatchData
 * reads atletas, tecnicos and escalacao, and Gson turns the JSON object keys into Integer.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Referencias {

    @Expose
    @SerializedName("atletas")
    public Map<Integer, Atleta> atletas;
    @Expose
    @SerializedName("tecnicos")
    public Map<Integer, Atleta> tecnicos;
    @Expose
    @SerializedName("sedes")
    public Map<Integer, Sede> sedes;
    @Expose
    @SerializedName("escalacao")
    public Map<Integer, Escalacao> escalacao;

}

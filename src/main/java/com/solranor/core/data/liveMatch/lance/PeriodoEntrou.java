/*
 * Gson-mapped period descriptor holding an id, display name, abbreviation, ordering number, a
 * bola_rolando value typed as Integer rather than boolean, and a coverage-type id kept as a
 * String.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeriodoEntrou {
    @Expose
    @SerializedName("periodo_id")
    public Integer periodoId;

    @Expose
    @SerializedName("nome_exibicao")
    public String nomeExibicao;

    @Expose
    @SerializedName("sigla")
    public String sigla;

    @Expose
    @SerializedName("ordem")
    public Integer ordem;

    @Expose
    @SerializedName("bola_rolando")
    public Integer bolaRolando;

    @Expose
    @SerializedName("id_tipo_cobertura")
    public String idTipoCobertura;
}

/*
 * Root of the broadcast payload parsed by Gson: home and away names, the period and the current
 * moment as raw strings, plus jogoSde, the node MatchData walks for ids, lineups and people.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transmissao {

    @Expose
    @SerializedName("nome_mandante")
    public String nomeMandante;
    @Expose
    @SerializedName("nome_visitante")
    public String nomeVisitante;
    @Expose
    @SerializedName("periodo")
    public String periodo;
    @Expose
    @SerializedName("momento_corrente")
    public String momentoCorrente;
    @Expose
    @SerializedName("jogo_sde")
    public JogoSde jogoSde;

}

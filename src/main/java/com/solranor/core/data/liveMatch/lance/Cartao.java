/*
 * Gson-mapped card event that LanceImpl reads for the player name and photo, and whose tipo code
 * isVermelho uses to tell a red card from any other card.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cartao {
    @Expose
    @SerializedName("cartao_id")
    public Integer cartaoId;

    @Expose
    @SerializedName("jogador_id")
    public Integer jogadorId;

    @Expose
    @SerializedName("nome_jogador")
    public String nomeJogador;

    @Expose
    @SerializedName("atuacao_id")
    public Integer atuacaoId;

    @Expose
    @SerializedName("posicao_descricao")
    public String posicaoDescricao;

    @Expose
    @SerializedName("tipo")
    public String tipo;

    @Expose
    @SerializedName("foto")
    public String foto;

    public String getFoto() {
        return foto;
    }

    /**
     * Matches "V" ignoring case, so "v" also counts as red; a null or any other tipo gives false.
     */
    public boolean isVermelho() {
        return tipo != null && tipo.equalsIgnoreCase("V");
    }

    public String getNomeJogador() {
        return nomeJogador;
    }
}

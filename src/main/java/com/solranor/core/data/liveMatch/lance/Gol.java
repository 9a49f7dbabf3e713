/*
 * Gson-mapped goal event that LanceImpl reads for the scorer's name, the photo shown by
 * getTimeLabel and the own-goal flag used by getType.
 */
package com.solranor.core.data.liveMatch.lance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gol {
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("id_time")
    public Integer idTime;

    @Expose
    @SerializedName("autor")
    public String autor;

    @Expose
    @SerializedName("autor_id")
    public Integer autorId;

    @Expose
    @SerializedName("atuacao")
    public Integer atuacao;

    @Expose
    @SerializedName("posicao_descricao")
    public String posicaoDescricao;

    @Expose
    @SerializedName("contra")
    public Boolean contra;

    @Expose
    @SerializedName("foto")
    public String foto;

    public String getAutor() {
        return autor;
    }

    public String getFoto() {
        return foto;
    }

    /**
     * Unboxes the nullable contra flag, so an absent or null value counts as a regular goal rather
     * than an own goal.
     */
    public boolean isContra() {
        return contra != null && contra;
    }
}

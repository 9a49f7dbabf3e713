/*
 * Holds, as parsed by Gson, one entry of either the athlete map or the technician map: a popular
 * name, a full name and photo URLs by size.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Atleta {

    @Expose
    @SerializedName("nome_popular")
    public String nomePopular;
    @Expose
    @SerializedName("nome")
    public String nome;
    @Expose
    @SerializedName("fotos")
    public Fotos fotos;

    // Returns the largest photo that is available.
    public String getPhotoUrl() {
        if (fotos != null) {
            // Sizes are tried from largest to smallest, and the first non-empty URL wins;
            // TextUtils.isEmpty treats null and "" alike. For example, with 300x300 empty and
            // 220x220 set, the 220x220 URL is returned.
            if (!TextUtils.isEmpty(fotos._300x300)) {
                return fotos._300x300;
            } else if (!TextUtils.isEmpty(fotos._220x220)) {
                return fotos._220x220;
            } else if (!TextUtils.isEmpty(fotos._140x140)) {
                return fotos._140x140;
            } else if (!TextUtils.isEmpty(fotos._80x80)) {
                return fotos._80x80;
            } else if (!TextUtils.isEmpty(fotos._50x50)) {
                return fotos._50x50;
            } else if (!TextUtils.isEmpty(fotos._35x35)) {
                return fotos._35x35;
            }
        }
        // Reached when fotos is null or when all six size fields are empty.
        return null;
    }
}

/*
 * One content block of a LanceV2 body; LanceV2.getText joins its text, and getMinute checks its
 * data for a backstage-video identifier.
 */
package com.solranor.core.data.liveMatch.lancev2;

import com.solranor.core.data.liveMatch.lancev2.escalacao.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Block {
    @Expose
    @SerializedName("key")
    public String key;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("data")
    public Data data;
}

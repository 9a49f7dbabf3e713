/*
 * Holds an identifier and a type string read by Gson. isBackstageVideo compares type with a fixed
 * value, ignoring case, and returns false when type is null.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("identifier")
    public Integer identifier;

    @Expose
    @SerializedName("type")
    public String type;
    private static final String VIDEO = "backstage-video";

    public boolean isBackstageVideo() {
        return type != null && type.equalsIgnoreCase(VIDEO);
    }
}

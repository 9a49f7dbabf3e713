/*
 * Holds one person's photo URLs, one field per square size. The JSON keys begin with digits, so
 * the fields carry a leading underscore and @SerializedName maps them. Atleta.getPhotoUrl chooses
 * among them.
 */
package com.solranor.core.data.liveMatch.lancev2.escalacao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fotos {

    @Expose
    @SerializedName("300x300")
    public String _300x300;
    @Expose
    @SerializedName("220x220")
    public String _220x220;
    @Expose
    @SerializedName("140x140")
    public String _140x140;
    @Expose
    @SerializedName("80x80")
    public String _80x80;
    @Expose
    @SerializedName("50x50")
    public String _50x50;
    @Expose
    @SerializedName("35x35")
    public String _35x35;

}

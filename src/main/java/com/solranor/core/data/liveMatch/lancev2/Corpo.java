/*
 * Body of a LanceV2 event: the ordered list of blocks that getText and getMinute both walk.
 */
package com.solranor.core.data.liveMatch.lancev2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Corpo {
    @Expose
    @SerializedName("blocks")
    public List<Block> blocks;
}

package app.bridge;

import android.content.Context;

public class ListBridge {

    /**
     * Static entry point taking the text to share, with the context and a BridgeHandler.
     */
    public static void shareText(Context context, BridgeHandler handler, String text) {
    }

}

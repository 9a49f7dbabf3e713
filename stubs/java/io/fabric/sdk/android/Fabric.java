// Stand-in for Fabric: keeps the kits registered by Fabric.with in memory; nothing is sent anywhere, see README.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private static final String TAG = "Fabric";

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /** Registers the kits on the first call; later calls return the instance already set up. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits.clone())));
            Log.i(TAG, "Initialized with kits " + singleton.kits);
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The registered kit of the given class, or null when Fabric is not set up or has no such kit. */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        Fabric fabric = singleton;
        if (fabric == null) {
            return null;
        }
        for (Kit kit : fabric.kits) {
            if (kitClass.isInstance(kit)) {
                return kitClass.cast(kit);
            }
        }
        return null;
    }
}

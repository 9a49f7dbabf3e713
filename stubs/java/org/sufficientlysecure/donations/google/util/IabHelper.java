// Stand-in for the donations library's IabHelper (Google Play in-app billing v3): setup succeeds, and with no store here nothing is ever purchased, see README.
package org.sufficientlysecure.donations.google.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    private static final String TAG = "IabHelper";

    private static volatile Set<String> purchasedSkusForTesting = Collections.emptySet();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean setupDone;

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * FOR TESTS ONLY: no app code calls this. The SKUs given here are reported as purchased by
     * every later inventory query; with no arguments nothing is purchased again.
     */
    public static void setPurchasedSkusForTesting(String... skus) {
        purchasedSkusForTesting = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(skus)));
    }

    /** Reports success to the listener on the main thread. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        Log.i(TAG, "Billing set up");
        mainHandler.post(() -> listener.onIabSetupFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK)));
    }

    /** Reports the owned items to the listener on the main thread. */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: queryInventory");
        }
        Inventory inventory = new Inventory(purchasedSkusForTesting);
        mainHandler.post(() -> listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK), inventory));
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }
}

// Stand-in for Google Mobile Ads' InterstitialAd: nothing ever loads (there is no ad server), so it is never shown, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "Ads";

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "Interstitial ad " + adUnitId + " not loaded (no fill, error "
                + AdRequest.ERROR_CODE_NO_FILL + "): " + adRequest);
    }

    /** Nothing loads, so this stays false. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w(TAG, "Interstitial ad " + adUnitId + " not shown: it has not loaded");
    }
}

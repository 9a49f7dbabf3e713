// Stand-in for Google Mobile Ads' banner AdView: an empty FrameLayout that inflates from XML and never shows an ad, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private static final String TAG = "Ads";

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** There is no ad server: the banner stays empty and takes no space. */
    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "Banner ad not loaded (no fill, error " + AdRequest.ERROR_CODE_NO_FILL + "): " + adRequest);
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for an interstitial ad of the ad service: a load succeeds at once, and showing a
 * loaded ad logs it and closes it again.
 */
public class g {
    private String unitId;
    private a_2 listener;
    private boolean loaded;

    public g(Context context) {
    }

    /** The ad unit. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown: " + unitId);
        if (listener != null) {
            listener.c();
        }
    }
}

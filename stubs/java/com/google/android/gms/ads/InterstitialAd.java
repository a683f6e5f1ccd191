package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for an interstitial ad of the ad service: a load succeeds at once, and showing a
 * loaded ad logs it and closes it again.
 */
public class InterstitialAd {
    private String unitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the real ad, which loads later over the network and may fail, this is loaded at
        // once and onAdLoaded runs inside loadAd.
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown: " + unitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}

package com.google.android.gms.ads;

/** Plain stand-in for the listener of an interstitial ad. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

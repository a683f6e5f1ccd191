package com.google.android.gms.ads;

/** Plain stand-in for the listener of an interstitial ad. */
public abstract class a_2 {
    /** The ad has loaded. */
    public void a() {
    }

    /** The ad was closed. */
    public void c() {
    }
}

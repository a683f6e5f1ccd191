package com.google.android.gms.common;

import android.content.Context;

/** Plain stand-in for the Play services availability check: here the services always count as there. */
public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here, whatever the device has.
        return ConnectionResult.SUCCESS;
    }
}

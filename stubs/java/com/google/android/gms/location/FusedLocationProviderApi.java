package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Plain stand-in for Play services' fused location source: the last known location comes from
 * the platform's LocationManager, GPS first, then the network.
 */
public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    /** The last known location, or null when there is none or it may not be read. */
    public Location getLastLocation(com.google.android.gms.common.api.GoogleApiClient client) {
        // No fusing is done: the platform's cached GPS fix is taken, else its network fix.
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}

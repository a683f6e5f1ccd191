package com.google.android.gms.location;

/** Plain stand-in for Play services' location services: the API handle and the location source. */
public final class LocationServices {
    private LocationServices() {
    }

    /** The handle that an API client is built with. */
    public static final com.google.android.gms.common.api.Api API = new com.google.android.gms.common.api.Api();

    /** The last known location. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}

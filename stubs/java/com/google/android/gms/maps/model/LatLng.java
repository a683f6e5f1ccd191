package com.google.android.gms.maps.model;

/** Plain stand-in for a map coordinate. */
public class LatLng {
    /** Latitude. */
    public final double latitude;
    /** Longitude. */
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

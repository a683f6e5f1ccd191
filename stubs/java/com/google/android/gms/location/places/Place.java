/*
 * Constructible class here; Play services declares Place as an interface.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/** Plain stand-in for a place that the place picker returns. */
public class Place {
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}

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

    /** The name. */
    public String a() {
        return name;
    }

    /** The address. */
    public String b() {
        return address;
    }

    /** The coordinates. */
    public LatLng c() {
        return latLng;
    }
}

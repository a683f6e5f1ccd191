package com.google.android.gms.maps.model;

/** Plain stand-in for the options of a map marker. */
public class i {
    LatLng position;
    String title;
    String snippet;

    /** The position. */
    public i a(LatLng position) {
        this.position = position;
        return this;
    }

    /** The title. */
    public i a(String title) {
        this.title = title;
        return this;
    }

    /** The snippet. */
    public i b(String snippet) {
        this.snippet = snippet;
        return this;
    }
}

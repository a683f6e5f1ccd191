package com.google.android.gms.maps.model;

/** Plain stand-in for a map marker. */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** Sets the icon; the stand-in lists markers as text. */
    public void setIcon(BitmapDescriptor icon) {
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }
}

package com.google.android.gms.maps.model;

/** Plain stand-in for a map marker. */
public class h {
    private final i options;

    public h(i options) {
        this.options = options;
    }

    /** The position. */
    public LatLng a() {
        return options.position;
    }

    /** Sets the icon; the stand-in lists markers as text. */
    public void a(a icon) {
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }
}

package com.google.android.gms.maps.model;

/** Plain stand-in for a map marker. */
public class h {
    private final i options;
    private a icon;

    public h(i options) {
        this.options = options;
    }

    /** The position. */
    public LatLng a() {
        return options.position;
    }

    /** Sets the icon. */
    public void a(a icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }
}

package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.h;
import com.google.android.gms.maps.model.i;

/**
 * Plain stand-in for a map. No tiles are drawn: its MapView lists each marker as a row, and a
 * tap on a row tells the info-window listener.
 */
public class c {
    private final MapView view;
    private final com.google.android.gms.maps.h settings = new com.google.android.gms.maps.h();
    private LatLng centre;
    private float zoom;
    a_2 infoWindowListener;

    c(MapView view) {
        this.view = view;
    }

    public com.google.android.gms.maps.h b() {
        return settings;
    }

    /** Padding around the map. */
    public void a(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** Moves the camera. */
    public void a(com.google.android.gms.maps.a_2 update) {
        if (update.target != null) {
            centre = update.target;
        } else {
            zoom = update.zoom;
        }
        view.showCamera(centre, zoom);
    }

    /** Animates the camera; here it just moves. */
    public void b(com.google.android.gms.maps.a_2 update) {
        a(update);
    }

    /** Removes every marker. */
    public void a() {
        view.clearMarkers();
    }

    /** Adds a marker. */
    public h a(i options) {
        h marker = new h(options);
        view.addMarker(marker, this);
        return marker;
    }

    /** The listener of taps on a marker's info. */
    public void a(a_2 listener) {
        infoWindowListener = listener;
    }

    /** Shows the user's location; the stand-in has no location dot. */
    public void a(boolean enabled) {
    }

    public interface a_2 {
        void a(h marker);
    }
}

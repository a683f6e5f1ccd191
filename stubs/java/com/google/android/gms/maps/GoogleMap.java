package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Plain stand-in for a map. No tiles are drawn: its MapView lists each marker as a row, and a
 * tap on a row tells the info-window listener.
 */
public class GoogleMap {
    private final MapView view;
    private final UiSettings settings = new UiSettings();
    private LatLng centre;
    private float zoom;
    OnInfoWindowClickListener infoWindowListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return settings;
    }

    /** Padding around the map. */
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding only insets the row list; there are no map controls or camera to shift.
        view.setPadding(left, top, right, bottom);
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            centre = update.target;
        } else {
            zoom = update.zoom;
        }
        // No map is drawn; the move only rewrites the MapView's camera text row.
        view.showCamera(centre, zoom);
    }

    /** Animates the camera; here it just moves. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Removes every marker. */
    public void clear() {
        view.clearMarkers();
    }

    /** Adds a marker. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        view.addMarker(marker, this);
        return marker;
    }

    /** The listener of taps on a marker's info. */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowListener = listener;
    }

    /** Shows the user's location; the stand-in has no location dot. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}

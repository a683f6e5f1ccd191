package com.google.android.gms.maps;

/** Plain stand-in for the callback that hears that a map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}

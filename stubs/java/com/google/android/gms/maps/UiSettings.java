package com.google.android.gms.maps;

/** Plain stand-in for a map's interface settings; the stand-in map draws no controls, so each is ignored. */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}

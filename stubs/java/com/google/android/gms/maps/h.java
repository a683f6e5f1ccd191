package com.google.android.gms.maps;

/** Plain stand-in for a map's interface settings; the stand-in map draws no controls. */
public class h {
    boolean zoomControls;
    boolean myLocationButton;
    boolean compass;

    /** Zoom controls. */
    public void a(boolean enabled) {
        zoomControls = enabled;
    }

    /** My-location button. */
    public void b(boolean enabled) {
        myLocationButton = enabled;
    }

    /** Compass. */
    public void c(boolean enabled) {
        compass = enabled;
    }
}

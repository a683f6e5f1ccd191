package com.google.android.gms.maps;

/** Plain stand-in for a map's interface settings; the stand-in map draws no controls, so each is ignored. */
public class h {

    /** Zoom controls. */
    public void a(boolean enabled) {
    }

    /** My-location button. */
    public void b(boolean enabled) {
    }

    /** Compass. */
    public void c(boolean enabled) {
    }
}

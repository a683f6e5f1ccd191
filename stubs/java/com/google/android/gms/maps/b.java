package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Plain stand-in for the factory of camera moves. */
public final class b {
    private b() {
    }

    /** Centre on this point. */
    public static a_2 a(LatLng target) {
        return new a_2(target, Float.NaN);
    }

    /** Zoom to this level. */
    public static a_2 a(float zoom) {
        return new a_2(null, zoom);
    }
}

package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Plain stand-in for a camera move: to a centre or to a zoom level. */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

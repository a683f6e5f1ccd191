package com.google.android.gms.maps.model;

/** Plain stand-in for a marker icon; the stand-in map lists markers as text, so no image is kept. */
public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}

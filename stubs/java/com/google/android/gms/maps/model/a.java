package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Plain stand-in for a marker icon. */
public class a {
    final Bitmap bitmap;

    a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

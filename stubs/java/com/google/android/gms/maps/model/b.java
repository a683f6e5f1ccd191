package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Plain stand-in for the factory of marker icons. */
public final class b {
    private b() {
    }

    public static a a(Bitmap bitmap) {
        return new a();
    }
}

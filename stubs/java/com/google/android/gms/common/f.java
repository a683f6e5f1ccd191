package com.google.android.gms.common;

import android.content.Context;

/** Plain stand-in for the Play services availability check: here the services always count as there. */
public final class f {
    private f() {
    }

    /** 0 means available. */
    public static int a(Context context) {
        return 0;
    }
}

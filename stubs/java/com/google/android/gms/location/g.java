package com.google.android.gms.location;

/** Plain stand-in for Play services' location services: the API handle and the location source. */
public final class g {
    private g() {
    }

    /** The handle that an API client is built with. */
    public static final com.google.android.gms.common.api.a a = new com.google.android.gms.common.api.a();

    /** The last known location. */
    public static final c b = new c();
}

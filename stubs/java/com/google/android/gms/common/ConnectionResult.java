package com.google.android.gms.common;

/** Plain stand-in for a Play services connection result. */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}

package com.google.android.gms.common;

/** Plain stand-in for a Play services connection result. */
public class a_2 {
}

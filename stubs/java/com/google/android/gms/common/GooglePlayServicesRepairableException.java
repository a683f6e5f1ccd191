package com.google.android.gms.common;

/** Plain stand-in for one of the two exceptions of Play services that the place picker may throw. */
public class GooglePlayServicesRepairableException extends Exception {
}

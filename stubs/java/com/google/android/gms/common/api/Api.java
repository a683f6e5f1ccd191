package com.google.android.gms.common.api;

/** Plain stand-in for the handle of a Play services API that an API client is built with. */
public class Api {
}

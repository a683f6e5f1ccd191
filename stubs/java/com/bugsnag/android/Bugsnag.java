package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the crash reporter: every call is a log line. */
public final class Bugsnag {
    private static final String TAG = "CrashReports";

    private Bugsnag() {
    }

    public static void init(Context context) {
        // Only logs here; the real init also starts reporting crashes.
        Log.i(TAG, "started");
    }

    /** Adds a value to the reports' metadata. */
    public static void addToTab(String tab, String key, Object value) {
        Log.i(TAG, tab + "." + key + " = " + value);
    }
}

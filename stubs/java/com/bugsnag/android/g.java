package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the crash reporter under a shortened name: every call is a log line. */
public final class g {
    private static final String TAG = "CrashReports";

    private g() {
    }

    /** Starts crash reporting. */
    public static void a(Context context) {
        Log.i(TAG, "started");
    }

    /** Adds a value to the reports' metadata. */
    public static void a(String tab, String key, String value) {
        Log.i(TAG, tab + "." + key + " = " + value);
    }
}

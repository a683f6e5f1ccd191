package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Plain stand-in for the analytics service: every call is a log line. */
public final class FlurryAgent {
    private static final String TAG = "Analytics";

    private FlurryAgent() {
    }

    /** Starts a session with this key. */
    public static void init(Context context, String key) {
        // The key is ignored and no session reaches the analytics service; only a log line is
        // written.
        Log.i(TAG, "session");
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "logging " + enabled);
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    public static void logEvent(String event, Map<String, String> params) {
        Log.i(TAG, event + " " + params);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user " + userId);
    }
}

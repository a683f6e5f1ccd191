package com.d.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Plain stand-in for the analytics service under a shortened name: every call is a log line. */
public final class a_2 {
    private static final String TAG = "Analytics";

    private a_2() {
    }

    /** Starts a session with this key. */
    public static void a(Context context, String key) {
        Log.i(TAG, "session");
    }

    /** Logging on or off. */
    public static void a(boolean enabled) {
        Log.i(TAG, "logging " + enabled);
    }

    /** An event. */
    public static void a(String event) {
        Log.i(TAG, event);
    }

    /** An event with parameters. */
    public static void a(String event, Map<String, String> params) {
        Log.i(TAG, event + " " + params);
    }

    /** The user id. */
    public static void b(String userId) {
        Log.i(TAG, "user " + userId);
    }
}

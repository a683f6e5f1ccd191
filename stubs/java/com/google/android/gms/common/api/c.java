package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Play services API client. Nothing remote is connected: e() reports the
 * connection later on the main thread.
 */
public class c {
    private final Context context;
    private final b callbacks;
    private boolean connecting;
    private boolean connected;

    c(Context context, b callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Connects; the connection callback arrives later on the main thread. */
    public void e() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                connected = true;
                if (callbacks != null) {
                    callbacks.a((android.os.Bundle) null);
                }
            }
        });
    }

    /** Whether the client is connected. */
    public boolean i() {
        return connected;
    }

    /** Connection callbacks. */
    public interface b {
        void a(android.os.Bundle connectionHint);

        void a(int cause);
    }

    /** Connection failure callback. */
    public interface c_2 {
        void a(com.google.android.gms.common.a_2 result);
    }

    /** The client builder. */
    public static class a_2 {
        private final Context context;
        private b callbacks;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(b callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public a_2 a(c_2 failureListener) {
            return this;
        }

        public a_2 a(a api) {
            return this;
        }

        public c b() {
            return new c(context, callbacks);
        }
    }
}

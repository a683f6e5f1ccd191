package com.google.android.gms.c;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Plain stand-in for Play services' instance id: the token is random, made once per install and
 * kept in this stand-in's own preferences.
 */
public class a_2 {
    private final SharedPreferences store;

    private a_2(Context context) {
        store = context.getSharedPreferences("instance_id_stand_in", Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** The push token for this sender. */
    public String a(String senderId) throws IOException {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return token;
    }
}

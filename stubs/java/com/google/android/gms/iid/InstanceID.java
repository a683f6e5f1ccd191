package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Plain stand-in for Play services' instance id: the token is random, made once per install and
 * kept in this stand-in's own preferences.
 */
public class InstanceID {
    private final SharedPreferences store;

    private InstanceID(Context context) {
        store = context.getSharedPreferences("instance_id_stand_in", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /** The push token for this sender and scope. */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        // Sender and scope are ignored and no server is asked; every call gets the one locally
        // made random id.
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return token;
    }
}

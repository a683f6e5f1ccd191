package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Plain stand-in for Play services' place picker. The picker screen belongs to the host: build()
 * gives the Intent that asks for it, and the result Intent carries the picked place in the extras
 * "name", "address", "lat" and "lng".
 */
public final class PlacePicker {
    public static final String ACTION = "com.google.android.gms.location.places.ui.PICK_PLACE";

    private PlacePicker() {
    }

    public static Place getPlace(Intent data, Context context) {
        // Unlike the real picker's result, the place comes from plain extras, so a missing lat or
        // lng reads as 0.
        return new Place(data.getStringExtra("name"), data.getStringExtra("address"),
                new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0)));
    }

    public static class IntentBuilder {
        private LatLngBounds bounds;

        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // Neither declared exception is ever thrown here.
            Intent intent = new Intent(ACTION);
            if (bounds != null) {
                intent.putExtra("southwest", new double[]{bounds.southwest.latitude, bounds.southwest.longitude});
                intent.putExtra("northeast", new double[]{bounds.northeast.latitude, bounds.northeast.longitude});
            }
            return intent;
        }
    }
}

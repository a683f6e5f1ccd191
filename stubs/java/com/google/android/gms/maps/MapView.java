package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

/**
 * Plain stand-in for the map view of Play services. It draws no tiles: a first row names the
 * camera's centre, then it lists each marker as a row with its title and snippet, and a tap on a
 * row calls the map's info-window listener.
 */
public class MapView extends LinearLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final TextView camera;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        camera = new TextView(context);
        camera.setPadding(24, 16, 24, 16);
        addView(camera);
    }

    /**
     * Does nothing, as do the other lifecycle calls, which the real view needs forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Hands the map to the callback later on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    void showCamera(LatLng centre, float zoom) {
        camera.setText(centre == null ? "" : String.format(Locale.ROOT, "Kaart rond %.4f, %.4f (zoom %.0f)", centre.latitude, centre.longitude, zoom));
    }

    void clearMarkers() {
        removeViews(1, getChildCount() - 1);
    }

    void addMarker(final Marker marker, final GoogleMap owner) {
        TextView row = new TextView(getContext());
        row.setText(marker.getTitle() + "\n" + marker.getSnippet());
        row.setPadding(24, 16, 24, 16);
        // A tap on the row counts as a tap on the info window; the real map first shows the window
        // on a marker tap.
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (owner.infoWindowListener != null) {
                    owner.infoWindowListener.onInfoWindowClick(marker);
                }
            }
        });
        addView(row);
    }
}

/*
 * Shows reports as markers on a Google map. onMapReady centers and zooms the map, sets mapReady
 * and loads reports if the tab was already shown. It also adds an info-window tap that opens
 * CheckActivity and, when a location permission is granted, starts a location client. A load runs
 * each time the tab becomes visible after the map is ready, and from the reload menu item. Each
 * load replaces checks and redraws the markers, and a location fix moves the camera to the user
 * and redraws with distances. The fragment forwards its lifecycle calls to the MapView.
 */
package nl.calreren.rollerbanknl.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import nl.calreren.rollerbanknl.Activities.CheckActivity;
import nl.calreren.rollerbanknl.GeoUtils;
import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.ToastHelper;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.callbacks.LoadListener;
import nl.calreren.rollerbanknl.models.Report;

public class MapFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    private MapView mapView;
    private GoogleMap googleMap;
    private Location location;

    private GoogleApiClient apiClient;
    private ArrayList<Report> checks;
    private RollerbankApi checkLoader;

    /**
     * mapReady and pendingLoad let visibility and map setup happen in either order. If the tab is
     * shown first, pendingLoad makes onMapReady load; if it is shown later, the load runs at once.
     * pendingLoad is never cleared, so every later onMapReady loads too.
     */
    private Boolean mapReady = false;
    private Boolean pendingLoad = false;

    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        //Set args
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true for every item, so any menu item counts as handled, but only reload does
     * anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reload: {
                loadChecks();
            }
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_map, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the reload item never appears.
        setHasOptionsMenu(true);

        //Log the map view event
        FlurryAgent.logEvent("View_Map");

        // Created here, so it already exists by the time mapReady lets a load run.
        checkLoader = new RollerbankApi(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = view.findViewById(R.id.mapview);
        // MapView must get onCreate with the saved state before getMapAsync. The lifecycle
        // overrides below forward the other callbacks the same way.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);

        googleMap.setPadding(0, 0, 0, 120); //move up.

        //Default position center of the country, better default then null island.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(52.224767, 5.518046)));

        // Zoom 7 is animated after the instant move, so it zooms in on the new center.
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(7.0F);
        googleMap.animateCamera(zoom);

        mapReady = true;
        if(pendingLoad) {
            loadChecks();
        }
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

                // Matches on latitude and longitude and opens the first report that matches.
                // Markers are drawn only from checks, so the list is set before any marker can be
                // tapped.
                for (Report check : checks) {
                    LatLng position = marker.getPosition();
                    if (check.getLat() == position.latitude && check.getLng() == position.longitude) {
                        Intent intent = new Intent(getActivity(), CheckActivity.class);
                        intent.putExtra("check", check);
                        MapFragment.this.startActivity(intent);
                        break;
                    }
                }
            }
        });

        // Without either location permission, the map stays on the default center and no client
        // starts. Markers are then drawn without distances.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // A new client is built each time the map becomes ready and stored in the field that
        // onConnected reads.
        GoogleApiClient apiClient = buildApiClient();

        apiClient.connect();

        googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * The pager calls this when the tab is shown, which can happen before the view or map exist.
     * That is why loading waits for mapReady.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            pendingLoad = true;
            if (mapReady) {
                loadChecks();
            }
        }
    }

    protected synchronized GoogleApiClient buildApiClient() {
        apiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        return apiClient;
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without a last known location, the camera stays on the default center and nothing is
        // redrawn.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if(lastLocation != null) {
            location = lastLocation;
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(7.0F);
            googleMap.animateCamera(zoom);
            // Redraws so every report gets a distance from the new location. If checks is still
            // null, the next finished load draws the markers.
            drawMarkers();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getActivity(), "Er ging iets fout tijdens het ophalen van uw locatie", Toast.LENGTH_LONG).show();
    }

    private void loadChecks() {
        checkLoader.fetchRollerbanken(new LoadListener() {
            @Override
            public void onLoadFailed() {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showFailedChecksToast(getActivity());
                    }
                });
            }

            @Override
            public void onLoadFinished(final ArrayList checks) {
                // Stored before the null check, so even when the redraw is dropped, a later
                // onConnected can still draw these reports.
                MapFragment.this.checks = checks;

                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        drawMarkers();
                    }
                });
            }
        });
    }

    /**
     * Computes distances when a location is known, then replaces all markers with one per report,
     * each titled with the type and city and using the full address as snippet.
     */
    private void drawMarkers() {
        if (checks != null) {
            if (location != null) {
                //Calculate distance
                for (Report check : checks) {
                    // The cast truncates instead of rounding, so 12.6 gives 12 here, where the
                    // list tab stores 13.
                    int distance = (int) GeoUtils.distanceBetween(check.getLat(), check.getLng(), location.getLatitude(), location.getLongitude());
                    check.setDistance(distance);
                }
            }

            // Before the map is ready the markers wait: its callback loads and draws them.
            if (isAdded() && googleMap != null) {
                // The marker image is decoded once per draw, then scaled to 30 density units for
                // each marker; with a density of 2.0 that is 60 by 60 pixels.
                Bitmap marker = BitmapFactory.decodeResource(getResources(), R.drawable.marker);

                final float scale = getResources().getDisplayMetrics().density;

                //Clear current checks
                googleMap.clear();

                for (Report check : checks) {
                    Marker checkMarker = googleMap.addMarker(
                            new MarkerOptions()
                                    .position(new LatLng(check.getLat(), check.getLng()))
                                    .title(check.getType().getDisplayType() + " : " + check.getCity())
                                    .snippet(check.getFullAddress())
                    );
                    checkMarker.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(marker, (int)(30 * scale), (int)(30 * scale), false)));
                }
            }
        }
    }
}

/*
 * Shows the list tab. The fragment registers the device, fetches reports from the server and, once
 * a location is known, gives each report a distance. It then optionally sorts by that distance and
 * drops reports beyond the preferred maximum before handing the list to CheckAdapter. Loading
 * starts in onCreateView, again after device registration succeeds, and on every swipe refresh.
 * Each finished load replaces the checks field, shows it unfiltered, then connects the location
 * client, whose onConnected callback sorts and filters. Registration also fetches a GCM push token
 * when none is saved or the app version changed, and every fifth resume shows an interstitial ad
 * when ads are on.
 */
package nl.calreren.rollerbanknl.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bugsnag.android.Bugsnag;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.location.LocationServices;
import com.melnykov.fab.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import nl.calreren.rollerbanknl.Activities.CreateActivity;
import nl.calreren.rollerbanknl.DistanceComparator;
import nl.calreren.rollerbanknl.DividerItemDecoration;
import nl.calreren.rollerbanknl.GeoUtils;
import nl.calreren.rollerbanknl.Preferences;
import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.RollerbankNLApplication;
import nl.calreren.rollerbanknl.ToastHelper;
import nl.calreren.rollerbanknl.adapters.CheckAdapter;
import nl.calreren.rollerbanknl.api.DeviceApi;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.callbacks.LoadListener;
import nl.calreren.rollerbanknl.callbacks.CompletionListener;
import nl.calreren.rollerbanknl.models.Report;

public class ChecksFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shows either the plain empty text or, after filtering with a limit, the radius text. It is
     * visible only while the list has no items.
     */
    private TextView emptyLabel;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView checksList;
    private CheckAdapter checksAdapter;

    /**
     * Shared by the adapter and the filter. sortAndFilterChecks removes reports from this list in
     * place, and each finished load replaces it with the server's list.
     */
    private ArrayList<Report> checks = new ArrayList<>();
    private RollerbankApi checkLoader;
    private DeviceApi deviceRegistrar;
    private Preferences settings;

    private InstanceID instanceId;
    private GoogleApiClient apiClient;
    /**
     * Last known location, set in onConnected and updateLocation. It stays null until the client
     * connects, or when the provider has no fix, and then sortAndFilterChecks skips filtering.
     */
    private Location location;
    /**
     * Set as soon as a token is sent to the server. Only a server success writes it to
     * preferences.
     */
    private String registrationId;
    private InterstitialAd interstitialAd;

    public ChecksFragment() {
    }

    public static ChecksFragment newInstance() {
        ChecksFragment fragment = new ChecksFragment();
        // The bundle stays empty, and the fragment reads nothing from it.
        Bundle args = new Bundle();
        //Set args
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_checks, container, false);

        checksList = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        checksList.setLayoutManager(layoutManager);
        checksList.addItemDecoration(new DividerItemDecoration(getContext()));
        // The adapter starts with the current list, which is empty on a fresh fragment, so
        // emptyLabel shows until a load finishes.
        checksAdapter = new CheckAdapter(checks);
        checksList.setAdapter(checksAdapter);

        swipeRefresh = view.findViewById(R.id.swipeReload);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        emptyLabel = view.findViewById(R.id.emptyView);
        emptyLabel.setVisibility(checks.size() > 0 ? View.INVISIBLE : View.VISIBLE);

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.attachToRecyclerView(checksList);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateActivity.class);
                startActivity(intent);
            }
        });

        // settings must exist before any callback runs, because sortAndFilterChecks and the
        // registration success path both read it.
        settings = new Preferences(getActivity());

        deviceRegistrar = new DeviceApi(getActivity());
        checkLoader = new RollerbankApi(getActivity());
        // Registration runs alongside the loadChecks below. A successful registration calls
        // loadChecks again, so on a fresh start the list is fetched twice.
        registerDevice();

        // When ads are off, the swipe layout gets a copy of its layout params with all four
        // margins set to 0. In that case interstitialAd is never created and stays null.
        if (!RollerbankNLApplication.getInstance().shouldShowAds()) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(swipeRefresh.getLayoutParams());
            lp.setMargins(0, 0, 0, 0);

            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(lp);
            swipeRefresh.setLayoutParams(rlp);
        } else {
            interstitialAd = new InterstitialAd(getActivity());
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A new ad is requested as soon as one closes, so one is ready for the next
                    // fifth resume.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        }

        loadChecks();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        RollerbankNLApplication.getInstance().shouldShowAds();
        Preferences settings = new Preferences(getActivity());
        // The returned count decides the ad: a count of 10 gives 10 % 5 == 0 and shows it, while
        // 11 does not. A new Preferences is built here because the settings field is only set in
        // onCreateView.
        int newUsesCount = settings.incrementAppUsageCount();

        if (newUsesCount % 5 == 0 && RollerbankNLApplication.getInstance().shouldShowAds()) {
            // interstitialAd is only created when shouldShowAds held in onCreateView, so this
            // branch relies on the same condition holding here.
            if (!interstitialAd.isLoaded()) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            interstitialAd.show();
        }
    }

    /**
     * Fetches reports asynchronously. Both callbacks post their UI work with runOnUiThread, so the
     * loader may call them from any thread.
     */
    private void loadChecks() {
        checkLoader.fetchRollerbanken(new LoadListener() {
            @Override
            public void onLoadFailed() {
                // When getActivity() returns null the callback is dropped, since every UI update below goes
                // through it.
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                        ToastHelper.showFailedChecksToast(getActivity());
                    }
                });
            }

            @Override
            public void onLoadFinished(final ArrayList checks) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is replaced on the UI thread, so it never changes while a bind
                        // or the filter loop is reading it.
                        ChecksFragment.this.checks = checks;
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                        updateLocation();
                    }
                });
            }
        });
    }

    /**
     * The client is built on first use. showNoChecks runs first, so the radius text that
     * sortAndFilterChecks may set stays. When the client is already connected, the list is sorted
     * and filtered here. Otherwise the onConnected callback does that later.
     */
    private void updateLocation() {
        //Update location!
        if (apiClient == null) {
            buildApiClient();
        }

        if (!apiClient.isConnected()) {
            apiClient.connect();
        }

        // The new unfiltered list shows at once, even when the location never arrives.
        showNoChecks();

        if(apiClient.isConnected()) {
            location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            sortAndFilterChecks();
        }
    }

    /**
     * Needs settings, emptyLabel and checksAdapter from onCreateView. With a location, each report
     * gets a distance, the list is sorted when asked, and reports beyond maxDistance are removed.
     * Without a location, any distance preference is reset to no sorting and a limit of 20000, and
     * a toast explains why. After that reset both conditions are false, so the toast appears only
     * once until the user changes the settings again.
     */
    private void sortAndFilterChecks() {
        Boolean shouldSortByDistance = settings.isSortByDistance();
        int maxDistance = settings.getMaxOverviewDistance();

        if (location != null && checks != null) {
            for (Report check : checks) {
                // The distance is rounded and stored in the report, which the adapter prints in km
                // and the filter below compares with maxDistance; e.g. 12.6 becomes 13.
                int distance = (int) Math.round(GeoUtils.distanceBetween(location.getLatitude(), location.getLongitude(), check.getLat(), check.getLng()));
                check.setDistance(distance);
            }
            if (shouldSortByDistance) {
                Collections.sort(checks, new DistanceComparator());
            }

            //Filter checks outside range
            Iterator<Report> iter = checks.iterator();
            while(iter.hasNext()) {
                Report report = iter.next();
                // Equal distances are kept: with a maximum of 50, a report at 50 stays and one at
                // 51 is removed.
                if(report.getDistance() > maxDistance) {
                    iter.remove();
                }
            }

            // 20000 is the value the else branch restores. Only a smaller maximum gets the radius
            // text; otherwise the plain text set by showNoChecks stays.
            if(maxDistance < 20000) {
                emptyLabel.setText("Er zijn geen controles binnen de door u opgegeven straal (" + maxDistance + " KM)");
            }
            emptyLabel.setVisibility(checks.size() > 0 ? View.INVISIBLE : View.VISIBLE);

            // notifyDataSetChanged is what makes the in-place removals and the new order visible
            // in the list.
            checksAdapter.setChecks(checks);
            checksAdapter.notifyDataSetChanged();
        }
        else if (shouldSortByDistance || maxDistance < 20000) {
            settings.setSortByDistance(false);
            settings.setMaxOverviewDistance(20000);

            Toast.makeText(getActivity(), "U heeft sortering op afstand of afstands filters ingeschakeld maar wij kunnen op dit moment helaas geen huidige locatie ophalen.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the current list unfiltered and resets the empty text. The label is visible only when
     * the list has no items.
     */
    private void showNoChecks() {
        emptyLabel.setText("Er zijn geen controles");
        emptyLabel.setVisibility(checks.size() > 0 ? View.INVISIBLE : View.VISIBLE);

        checksAdapter.setChecks(checks);
        checksAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the fused-location client with this fragment as both the connection and the failure
     * listener. Connecting is left to updateLocation.
     */
    protected synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Runs after connect succeeds. The last known location can be null, and then
     * sortAndFilterChecks resets the distance settings instead of filtering.
     */
    @Override
    public void onConnected(Bundle bundle) {
        //Update location
        location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        sortAndFilterChecks();
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * On failure the list stays unfiltered and shows the plain empty text.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        showNoChecks();
    }

    /**
     * A failure is ignored, so the load from onCreateView is the only one. On success the UDID in
     * preferences is set, so the list is loaded again and the analytics tools get the user ID. A
     * push token is then requested when none is saved or the version changed.
     */
    private void registerDevice() {
        deviceRegistrar.registerDevice(new CompletionListener() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadChecks();

                        //User known now, update analytics.
                        FlurryAgent.setUserId(settings.getUdid());
                        Bugsnag.addToTab("User", "UDID", settings.getUdid());

                        if (!settings.isRegIdSaved() || settings.hasVersionChanged()) {
                            registerWithGcm();
                        }
                    }
                });
            }
        });
    }

    /**
     * Requires Google Play services. InstanceID.getToken blocks, so AsyncTask fetches the token in
     * the background and then hands it to onTokenReceived on the main thread.
     */
    private void registerWithGcm() {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String token = null;

                    try {
                        if (instanceId == null) {
                            // The InstanceID is made once per fragment and reused by later
                            // registrations.
                            instanceId = InstanceID.getInstance(getActivity().getApplicationContext());
                        }
                        token = instanceId.getToken("YOUR_GCM_SENDER_ID", "GCM"); //Sender ID
                    } catch (IOException e) {
                        if(getActivity() == null) {
                            return null;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "Er ging helaas iets fout met het registreren van uw apparaat.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    return token;
                }

                @Override
                protected void onPostExecute(String token) {
                    onTokenReceived(token);
                }

                protected void onTokenReceived(final String token) {
                    if (token != null) {
                        // The token is written to preferences only in onSuccess; onFailure shows the
                        // error and saves nothing.
                        deviceRegistrar.updatePushToken(token, new CompletionListener() {
                            @Override
                            public void onFailure() {
                                showRegistrationError();
                            }

                            @Override
                            public void onSuccess() {
                                if(getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Preferences preferences = new Preferences(getContext());
                                        preferences.setRegId(token);
                                    }
                                });
                            }
                        });
                        // This happens right after the token is sent, before the server answers.
                        registrationId = token;
                    } else {
                        showRegistrationError();
                    }
                }
            }.execute();
        } else {
            // No token is requested in this case. Because no regId is saved, every later
            // successful registration tries again.
            Toast.makeText(getActivity(), "U heeft geen Google Play Services, hierdoor werkt deze app waarschijnlijk niet goed.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRefresh() {
        loadChecks();
    }

    /**
     * Server callbacks may call this from any thread, so the toast is posted to the UI thread.
     * Nothing is shown once the fragment is detached.
     */
    public void showRegistrationError() {
        if(getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "Er ging iets fout tijdens het registreren van uw apparaat, probeer het later opnieuw", Toast.LENGTH_LONG).show();
            }
        });
    }
}

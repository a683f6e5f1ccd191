/*
 * Hosts the three main pages in a ViewPager switched by a bottom navigation bar, loads a banner ad
 * when the application says ads are on, and asks for fine location permission on start. It starts
 * crash reporting and analytics, and it registers itself with the application for ad-state and
 * purchase events, removing both registrations in onDestroy. Until the preferences record it as
 * shown, a dialog offers to remove ads for a one-off payment. Activity results go to the
 * application's billingProcessor before anything else.
 */
package nl.calreren.rollerbanknl.Activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.b.a.a.a.h;
import com.bugsnag.android.Bugsnag;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import nl.calreren.rollerbanknl.GcmMessageHandler;
import nl.calreren.rollerbanknl.Preferences;
import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.RollerbankNLApplication;
import nl.calreren.rollerbanknl.adapters.TabsPagerAdapter;
import nl.calreren.rollerbanknl.callbacks.AdRemovalListener;
import nl.calreren.rollerbanknl.callbacks.PurchaseListener;

public class MainActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, AdRemovalListener, PurchaseListener {

    private ViewPager viewPager;
    private TabsPagerAdapter pagerAdapter;
    private AdView adView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.container);

        viewPager.setAdapter(pagerAdapter);

        final BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem item) {
                // Navigation items map to pager pages 0, 1 and 2 in that order, so the adapter's
                // page order must match; any other item returns false and is not shown as
                // selected.
                switch (item.getItemId()) {
                    case R.id.action_checks:
                        viewPager.setCurrentItem(0);
                        return true;
                    case R.id.action_map:
                        viewPager.setCurrentItem(1);
                        return true;
                    case R.id.action_settings:
                        viewPager.setCurrentItem(2);
                        return true;
                }
                return false;
            }
        });

        // Looked up even when ads are off; the ad is loaded only when shouldShowAds is true.
        adView = findViewById(R.id.adView);

        if (RollerbankNLApplication.getInstance().shouldShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        //Location permission request
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        //Crash reporting and analytics
        try {
            // Any exception while starting crash reporting or analytics is printed and swallowed,
            // so startup continues without them.
            Bugsnag.init(this);
            FlurryAgent.setLogEnabled(true);
            FlurryAgent.init(MainActivity.this, "YOUR_ANALYTICS_API_KEY");
            FlurryAgent.logEvent("View_Overview");
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // Paired with the removals in onDestroy, so the application is not left holding listeners
        // for a destroyed activity.
        RollerbankNLApplication.getInstance().addAdsStateListener(this);
        RollerbankNLApplication.getInstance().addPurchaseListener(this);

        final Preferences prefs = new Preferences(this);

        // The flag is set right after show(), which does not wait for the user, so the proposal
        // counts as shown whichever button is pressed, or if the dialog is dismissed.
        if (!prefs.hasShownAdsProposal()) {
            new AlertDialog.Builder(this).setTitle("Advertenties").setMessage("Heb jij genoeg van al die advertenties?\n\nJe kunt ze verwijderen voor eenmalig €0,99 (excl. btw)").setPositiveButton("Ja verwijder ze voor €0,99", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    FlurryAgent.logEvent("remove_ads_proposal_accepted");

                    RollerbankNLApplication.getInstance().billingProcessor.a(MainActivity.this, "rollerbanknl_remove_ads");
                }
            }).setNegativeButton("Nee", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    // User cancelled the dialog
                    FlurryAgent.logEvent("remove_ads_proposal_declined");
                }
            }).show();

            FlurryAgent.logEvent("remove_ads_proposal_presented");
            prefs.markAdsProposalShown();
        }
    }

    @Override
    protected void onDestroy() {
        RollerbankNLApplication.getInstance().removeAdsStateListener(this);
        RollerbankNLApplication.getInstance().removePurchaseListener(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Request code 1 matches the permission request made in onCreate; the outcome is only
        // logged, so nothing here reacts to a denial.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.d("Location permission", "Granted");

                } else {
                    Log.d("Location permission", "Denied");
                }
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        final NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Coming back to this screen cancels all of the app's notifications and empties
        // GcmMessageHandler.notifications, so both start again from empty.
        notificationManager.cancelAll();

        GcmMessageHandler.notifications.clear();

        RollerbankNLApplication.getInstance().shouldShowAds();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The billing processor sees every result first, and only when it returns false is the
        // result passed on to the superclass.
        if (!RollerbankNLApplication.getInstance().billingProcessor.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPurchaseFinished(final String productId, final h purchaseInfo) {
        Toast.makeText(this, "Bedankt voor je aankoop!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdStateChanged(final boolean enabled) {

    }
}

/*
 * Shows the details of one Report handed over in the launching intent under the "check" key: a
 * static map centred on its coordinates, its address, creation times, description and distance,
 * plus a banner ad when the application allows ads. The toolbar menu shares the report as text or
 * sends a status update through RollerbankApi. The updates button opens UpdatesActivity with the
 * same Report, but only when the report has updates. Every menu action and click reads the check
 * field, so all of them rely on onCreate having set it.
 */
package nl.calreren.rollerbanknl.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.RollerbankNLApplication;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.models.Report;

public class CheckActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mapImageView;
    private TextView distanceLabel;
    private TextView addressLabel;
    private TextView timeAddedLabel;
    private TextView timeAgoLabel;
    private TextView descriptionView;
    private RollerbankApi apiClient;
    /**
     * Report drawn by this screen; onSaveInstanceState stores it under "check", the same key the
     * intent extra uses.
     */
    private Report check;
    private AdView adView;
    private RelativeLayout updatesButton;

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Every item, matched or not, is reported as handled by returning true below.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_update:
                reportUpdate();
                break;
            case R.id.action_share:
                shareCheck();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Return true so that the menu is displayed in the Toolbar
        return true;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the key that onCreate looks for in savedInstanceState; putSerializable
        // needs Report to be Serializable.
        outState.putSerializable("check", check);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (savedInstanceState != null) {
            check = (Report) savedInstanceState.getSerializable("check");
        }

        setContentView(R.layout.activity_check);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FlurryAgent.logEvent("View_Detail");

        mapImageView = findViewById(R.id.mapImageView);

        distanceLabel = findViewById(R.id.distanceLabel);
        addressLabel = findViewById(R.id.addressLabel);
        timeAddedLabel = findViewById(R.id.timeAddedLabel);
        timeAgoLabel = findViewById(R.id.timeAgoLabel);
        descriptionView = findViewById(R.id.descriptionTextview);
        updatesButton = findViewById(R.id.updatesButton);

        // The launching intent must carry a Report under "check"; without it every check call
        // below throws a NullPointerException.
        check = (Report) getIntent().getSerializableExtra("check");

        apiClient = new RollerbankApi(this);

        // The screen width in dp becomes the map width, with a fixed height of 220 and scale=2, so
        // 360 dp requests a 360x220 map delivered at 720x440 pixels.
        int width = getResources().getConfiguration().screenWidthDp;

        // The marker is labelled with the report type's display text at zoom 15; Picasso fetches
        // the image off the main thread and sets it into mapImageView.
        Picasso.with(this).load("https://maps.googleapis.com/maps/api/staticmap?center=" + check.getLat() + "," + check.getLng() + "&markers=color:red%7Clabel:" + check.getType().getDisplayType() + "%7C" + check.getLat() + "," + check.getLng() + "&zoom=15&size=" + width + "x220&sensor=false&scale=2&key=YOUR_MAPS_API_KEY").into(mapImageView);

        addressLabel.setText(check.getFullAddress());
        // Both time labels read the same creation timestamp, once through getTime with a fixed
        // prefix and once through getPretty.
        timeAddedLabel.setText("Geplaatst om " + check.getCreatedAt().getTime());
        timeAgoLabel.setText(check.getCreatedAt().getPretty());
        descriptionView.setText(check.getDescription());

        addressLabel.setSingleLine(false);

        // Without updates the button is made INVISIBLE rather than GONE, so it keeps its place in
        // the layout, and it never gets a click listener.
        if (check.hasUpdates()) {
            updatesButton.setOnClickListener(this);
        } else {
            updatesButton.setVisibility(View.INVISIBLE);
        }

        // A distance of 0 is shown as "?" instead of a number.
        if (check.getDistance() == 0) {
            distanceLabel.setText("?");
        } else {
            distanceLabel.setText("" + check.getDistance());
        }

        if (RollerbankNLApplication.getInstance().shouldShowAds()) {
            adView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate on first display and again each time the screen returns to the
        // foreground, so a new ad request is made each time while ads are enabled.
        if (RollerbankNLApplication.getInstance().shouldShowAds()) {
            adView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Builds a plain-text message from the report's type, city, address and id, and lets the user
     * pick the receiving app from a chooser.
     */
    private void shareCheck() {
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Controle in " + check.getCity());
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Ik wil een controle met je delen van @checkpunt_app (Checkpunt) via de Checkpunt Android app. " + check.getType().getDisplayType() + " in " + check.getCity() + ", Locatie : " + check.getFullAddress() + "\" https://checkpunt.example/app/controles/" + check.getId());
        startActivity(Intent.createChooser(sendIntent, "Controle delen"));
    }

    /**
     * Offers two fixed status texts, and the tapped index decides which text is sent for this
     * report's id; "Annuleer" has no listener, so it only closes the dialog.
     */
    private void reportUpdate() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update melden");
        // add a button
        builder.setPositiveButton("Annuleer", null);

        final CharSequence[] sequence = {"Controle staat er niet meer", "Controle staat er nog steeds"};

        builder.setItems(sequence, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // The thanks toast appears as soon as an item is tapped, before the request
                // completes, and sendUpdate gets a null listener, so its outcome is not reported
                // here.
                Toast.makeText(CheckActivity.this, "Bedankt! uw update is verstuurd", Toast.LENGTH_SHORT).show();

                switch (which) {
                    case 0:
                        apiClient.sendUpdate("Controle staat er niet meer", check.getId(), null);
                        break;
                    case 1:
                        apiClient.sendUpdate("Controle staat er nog steeds", check.getId(), null);
                        break;
                    default:
                        break;
                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(this, UpdatesActivity.class);
        intent.putExtra("check", check);
        startActivity(intent);
    }
}

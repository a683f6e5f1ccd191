/*
 * Lets the user compose a new report: a place picker supplies the location, a dialog supplies a
 * type code and a text field supplies the description, all gathered in one ReportBuilder. The send
 * button builds a request body from it and posts it with RollerbankApi. If building throws, a
 * toast asks the user to fill in every field. Otherwise the form is locked and the screen closes
 * once the server call succeeds or fails. The picker's result returns through onActivityResult,
 * matched by the requestCode field.
 */
package nl.calreren.rollerbanknl.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.ToastHelper;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.callbacks.ResultListener;
import nl.calreren.rollerbanknl.models.Report;

public class CreateActivity extends AppCompatActivity {
    /**
     * Gathers the report across the picker result, the type dialog and the send click; build()
     * throwing IOException or NullPointerException is how the send handler detects incomplete
     * input.
     */
    final Report.ReportBuilder checkBuilder = new Report.ReportBuilder();
    private Button placePickerButton;
    private Button typeButton;
    private Button sendButton;
    private EditText descriptionEdit;
    private ProgressBar progressBar;
    /**
     * Passed to startActivityForResult for the place picker and compared in onActivityResult,
     * whose same-named parameter shadows it, hence the this. prefix there.
     */
    private int requestCode = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FlurryAgent.logEvent("View_Create");

        placePickerButton = findViewById(R.id.openPlacePickerButton);
        typeButton = findViewById(R.id.selectTypeButton);
        sendButton = findViewById(R.id.sendButton);
        descriptionEdit = findViewById(R.id.descriptionText);
        progressBar = findViewById(R.id.spinner);

        placePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final PlacePicker.IntentBuilder builder;

                final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                // With GPS off, the picker is limited to a fixed box from latitude 51.330167 to
                // 53.361115 and longitude 3.509060 to 6.808376; with GPS on it opens with no
                // bounds.
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    final LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(51.330167, 3.509060)).include(new LatLng(53.361115, 6.808376)).build();

                    builder = new PlacePicker.IntentBuilder().setLatLngBounds(bounds);
                } else {
                    builder = new PlacePicker.IntentBuilder();
                }

                // If Play services are missing or need repair, the stack trace is printed and no
                // picker opens, so the button keeps its original look.
                try {
                    startActivityForResult(builder.build(CreateActivity.this), requestCode);
                } catch (final GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (final GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        });

        typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(CreateActivity.this);
                builder.setTitle("Kies type controle");

                final CharSequence[] sequence = {"Rollerbank", "Papier & Helm controle", "Flitser"};

                builder.setItems(sequence, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The white text and accent tint mark the button as filled in, the same
                        // way onActivityResult marks the place button.
                        typeButton.setTextColor(getResources().getColor(R.color.colorWhite));
                        ViewCompat.setBackgroundTintList(typeButton, getResources().getColorStateList(R.color.colorAccent));

                        // The dialog index maps to the type code stored in the builder: 0 to 1, 1
                        // to 2, 2 to 3.
                        switch (which) {
                            case 0:
                                typeButton.setText("Rollerbank");
                                checkBuilder.setType(1);
                                break;
                            case 1:
                                typeButton.setText("Papier & Helm controle");
                                checkBuilder.setType(2);
                                break;
                            case 2:
                                typeButton.setText("Flitser");
                                checkBuilder.setType(3);
                                break;
                            default:
                                break;
                        }
                    }
                });

                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The text field's content replaces any earlier description, including the address
                // onActivityResult put there, so the built report carries what the user typed.
                checkBuilder.setDescription(descriptionEdit.getText().toString());

                try {
                    // Building happens before any view is disabled, so if it throws, the form
                    // stays editable after the error toast.
                    final RequestBody report = checkBuilder.build();

                    // Hiding the send button and disabling the inputs keeps the same report from
                    // being sent again while the request is running.
                    view.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    placePickerButton.setEnabled(false);
                    typeButton.setEnabled(false);
                    descriptionEdit.setEnabled(false);

                    final RollerbankApi apiClient = new RollerbankApi(CreateActivity.this);

                    apiClient.createRollerbank(report, new ResultListener() {
                        @Override
                        public void onFailed() {
                            // The toast and finish are posted with runOnUiThread, so they run on
                            // the main thread whichever thread calls the listener; failure and
                            // success both close the screen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastHelper.showFailedChecksToast(CreateActivity.this);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onResult(final Object object) {
                            {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CreateActivity.this, "Bedankt voor uw melding!", Toast.LENGTH_LONG).show();
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                } catch (final IOException | NullPointerException ignored) {
                    // Reached only when build() throws, before the request is made.
                    Toast.makeText(CreateActivity.this, "Vul alstublieft alle velden zo nauwkeurig mogelijk in", Toast.LENGTH_LONG).show();
                }
            }
        });

        final ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar ran above, so the action bar exists here and gets an up arrow.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results carrying other request codes are ignored, and a cancelled picker, meaning any
        // result other than RESULT_OK, leaves the builder and the button untouched.
        if (requestCode == this.requestCode) {
            // This result is from the PlacePicker dialog.
            if (resultCode == RESULT_OK) {
                /* User has picked a place, extract data. Data is extracted from the returned intent by retrieving a Place object from the PlacePicker*/
                placePickerButton.setTextColor(getResources().getColor(R.color.colorWhite));
                ViewCompat.setBackgroundTintList(placePickerButton, getResources().getColorStateList(R.color.colorAccent));

                final Place place = PlacePicker.getPlace(data, CreateActivity.this);

                // Show the picked place on the button
                final String toastMsg = String.format("Place: %s", place.getAddress());
                // The button shows place.getName(). checkBuilder is given the place's coordinates.
                placePickerButton.setText(place.getName());

                checkBuilder.setDescription(place.getAddress());
                // The coordinates are the part of the picked place that survives into the sent
                // report, since the description is overwritten at send time.
                checkBuilder.setLocation(place.getLatLng());
            }
        }
    }

}

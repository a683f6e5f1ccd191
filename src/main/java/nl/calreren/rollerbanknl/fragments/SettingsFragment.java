/*
 * Shows the settings screen and saves each change to Preferences as soon as it is made.
 * onCreateView finds every control, makes this fragment the listener for all buttons, switches and
 * the distance bar, and creates the Preferences object that the handlers read and write. onResume
 * then calls refreshSettings to copy the stored values into the controls, so onCreateView must run
 * first. The fragment registers with the application singleton for purchase and ad state callbacks
 * in onCreate and unregisters in onDestroy. When ads are off, the remove-ads row switches to a
 * done state: the price is hidden, the button is disabled and a checkmark is shown.
 */
package nl.calreren.rollerbanknl.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.b.a.a.a.h;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import nl.calreren.rollerbanknl.Activities.WebActivity;
import nl.calreren.rollerbanknl.Preferences;
import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.RollerbankNLApplication;
import nl.calreren.rollerbanknl.callbacks.AdRemovalListener;
import nl.calreren.rollerbanknl.callbacks.PurchaseListener;

public class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, AdRemovalListener, PurchaseListener {

    public static final String TAG = "SettingsFragment";
    private Button purchaseRemoveAdsButton;
    private TextView removeAdsPriceLabel;
    private ImageView removeAdsCheckmark;
    private Switch sortByDistanceSwitch;
    private Switch vibrateSwitch;
    private Switch notificationSwitch;
    private SeekBar distanceBar;
    private TextView distanceLabel;

    private Button websiteButton;
    private Button facebookButton;
    private Button contactButton;
    private Button softwareButton;
    /**
     * Dimmed and made unclickable by updateNotificationState while notifications are off.
     */
    private RelativeLayout notificationInteractionLayout;

    private TextView softwareDescriptionLabel;

    private Button ledColorButton;
    private ImageView ledColorDot;

    /**
     * Stays null until onCreateView runs, and every handler and refreshSettings dereference it.
     */
    private Preferences prefs;
    /**
     * Attaches an empty Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment settingsFragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        settingsFragment.setArguments(bundle);
        return settingsFragment;
    }

    // Registers for purchase and ad state updates
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        FlurryAgent.logEvent("View_Settings");
        RollerbankNLApplication.getInstance().addPurchaseListener(this);
        RollerbankNLApplication.getInstance().addAdsStateListener(this);
    }

    // Unregisters the listeners added in onCreate
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the application singleton would keep a reference to the destroyed fragment
        // and keep calling into its views.
        RollerbankNLApplication.getInstance().removePurchaseListener(this);
        RollerbankNLApplication.getInstance().removeAdsStateListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        purchaseRemoveAdsButton = view.findViewById(R.id.purchaseRemoveAdsButton);
        removeAdsCheckmark = view.findViewById(R.id.removeAdspurchasedCheckmark);
        removeAdsPriceLabel = view.findViewById(R.id.removeAdsPriceLabel);

        sortByDistanceSwitch = view.findViewById(R.id.sortByDistanceSwitch);
        distanceBar = view.findViewById(R.id.distanceBar);
        distanceLabel = view.findViewById(R.id.distanceLabel);

        ledColorButton = view.findViewById(R.id.ledColorButton);
        ledColorDot = view.findViewById(R.id.ledColorDot);
        notificationInteractionLayout = view.findViewById(R.id.notificationInteractionLayout);
        notificationSwitch = view.findViewById(R.id.notificationSwitch);
        vibrateSwitch = view.findViewById(R.id.vibrateSwitch);

        websiteButton = view.findViewById(R.id.websiteButton);
        facebookButton = view.findViewById(R.id.facebookButton);
        contactButton = view.findViewById(R.id.contactButton);
        softwareButton = view.findViewById(R.id.softwareButton);
        softwareDescriptionLabel = view.findViewById(R.id.softwareDescriptionLabel);

        // All the controls share this fragment as their listener; onClick and onCheckedChanged
        // tell them apart by comparing references against these fields.
        purchaseRemoveAdsButton.setOnClickListener(this);
        sortByDistanceSwitch.setOnCheckedChangeListener(this);
        vibrateSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        distanceBar.setOnSeekBarChangeListener(this);

        websiteButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        ledColorButton.setOnClickListener(this);
        softwareButton.setOnClickListener(this);

        // Created here and not in onCreate, but it still exists before the first onResume, which
        // refreshSettings needs.
        prefs = new Preferences(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every control from Preferences each time the fragment becomes active.
        refreshSettings();
    }

    /**
     * Sets a 30 px bottom margin on the software label by changing its existing layout params in
     * place. It runs whenever the remove-ads price label is hidden.
     */
    private void adjustLabelMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) softwareDescriptionLabel.getLayoutParams();
        params.setMargins(0, 0, 0, 30);
    }

    private void refreshSettings() {
        // Handles only the ads-off case, and does the same as onAdStateChanged(false).
        if (!RollerbankNLApplication.getInstance().shouldShowAds()) {
            removeAdsPriceLabel.setVisibility(View.GONE);
            purchaseRemoveAdsButton.setEnabled(false);
            removeAdsCheckmark.setVisibility(View.VISIBLE);
            adjustLabelMargin();

        }

        Boolean sortByDist = prefs.isSortByDistance();
        Boolean vibrateOnNotify = prefs.isVibrateOnNotification();
        Boolean notificationsOn = prefs.areNotificationsEnabled();

        // setChecked fires onCheckedChanged when the state differs, which writes the same value
        // back; for the sort switch it also logs an event.
        sortByDistanceSwitch.setChecked(sortByDist);
        vibrateSwitch.setChecked(vibrateOnNotify);
        ledColorDot.setBackgroundColor(prefs.getLedColor());

        int maxDist = prefs.getMaxOverviewDistance();
        // Any value above 99 is shown as 99+. A stored 20000 shows "99+ KM" at progress 99, and 42
        // shows "42 KM". setProgress can fire onProgressChanged, so a stored 150 is written back
        // as 20000.
        if (maxDist > 99) {
            distanceLabel.setText("99+ KM");
            distanceBar.setProgress(99);
        } else {
            distanceLabel.setText(maxDist + " KM");
            distanceBar.setProgress(maxDist);
        }

        notificationSwitch.setChecked(notificationsOn);
        // Called directly as well, because setChecked only fires the listener when the checked
        // state actually changes.
        updateNotificationState(notificationsOn);
    }

    private void openWebsite(View view) {
        FlurryAgent.logEvent("View_Settings_Website");

        // WebActivity takes url and title extras, and openFacebook and openSoftwareLibraries use
        // the same two keys.
        Intent i = new Intent(getActivity(), WebActivity.class);
        i.putExtra("url", "https://www.app.example");
        i.putExtra("title", "Rollerbank NL Website");
        startActivity(i);
    }

    private void openFacebook(View view) {
        FlurryAgent.logEvent("View_Settings_Facebook");

        Intent i = new Intent(getActivity(), WebActivity.class);
        i.putExtra("url", "http://facebook.com/exampleapp");
        i.putExtra("title", "Rollerbank NL Facebook");
        startActivity(i);
    }

    private void sendContactEmail(View view) {
        FlurryAgent.logEvent("View_Settings_Contact");
        // A bare mailto URI with ACTION_SENDTO limits the choice to email apps; the recipient
        // comes from EXTRA_EMAIL.
        Uri uri = Uri.parse("mailto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@mail.example"});
        // The body begins with blank lines for the user's message, then a Dutch request to leave
        // the following text in place, followed by prefs.getUdid().
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\nDeze gegevens zijn nodig, laat deze dus a.u.b staan \n " + prefs.getUdid());
        intent.putExtra(Intent.EXTRA_SUBJECT, "Rollerbank NL - Contact");

        startActivity(Intent.createChooser(intent, "Contact"));
    }

    private void openSoftwareLibraries(View view) {
        FlurryAgent.logEvent("View_Settings_Software");

        Intent i = new Intent(getActivity(), WebActivity.class);
        i.putExtra("url", "https://www.app.example/legal/libraries");
        i.putExtra("title", "Rollerbank NL Software");
        startActivity(i);
    }

    /**
     * Each selection is saved at once, so Ok needs no action. Annuleer restores the color the
     * picker opened with.
     */
    private void showColorPicker(View view) {
        // Captured as final before the dialog opens, because onColorSelected overwrites the stored
        // color on every pick.
        final int previousColor = prefs.getLedColor();
        ColorPickerDialogBuilder.with(getActivity())
                .setTitle("Kies een kleur")
                .initialColor(prefs.getLedColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        prefs.setLedColor(color);
                        // The dot takes the color read back from Preferences, so it shows what was
                        // stored rather than the raw pick.
                        int selected = prefs.getLedColor();
                        ledColorDot.setBackgroundColor(selected);
                    }
                })
                .setPositiveButton("Ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    }
                })
                .setNegativeButton("Annuleer", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.setLedColor(previousColor);
                        ledColorDot.setBackgroundColor(previousColor);
                    }
                })
                .build().show();
    }

    private void startAdRemovalPurchase(View view) {
        Log.d(TAG, "Starting purchase flow for ad removal");
        // Passes the host activity and the product id string to billingProcessor.a.
        RollerbankNLApplication.getInstance().billingProcessor.a(getActivity(), "rollerbanknl_remove_ads");
    }

    @Override
    public void onClick(View view) {
        // A view that none of these branches match is ignored.
        if (view == purchaseRemoveAdsButton) {
            startAdRemovalPurchase(view);
        } else if (view == websiteButton) {
            openWebsite(view);
        } else if (view == facebookButton) {
            openFacebook(view);
        } else if (view == contactButton) {
            sendContactEmail(view);
        } else if (view == softwareButton) {
            openSoftwareLibraries(view);
        } else if (view == ledColorButton) {
            showColorPicker(view);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for both drags and the setProgress in refreshSettings, since fromUser is not
        // checked. Progress 42 stores 42, while 99 stores 20000 and shows "99+ KM".
        if (progress == 99) {
            distanceLabel.setText("99+ KM");
            prefs.setMaxOverviewDistance(20000);
        } else {
            distanceLabel.setText(progress + " KM");
            prefs.setMaxOverviewDistance(progress);
        }
    }

    /**
     * Left empty; onProgressChanged already saves at every step of a drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the sort switch passes params on. Vibrate and notification changes are stored
        // without a call to FlurryAgent.
        Map<String, String> params = new HashMap<>();
        params.put("Value", isChecked ? "true" : "false");

        // This also runs when refreshSettings changes the switch, so loading a differing stored
        // value logs a sort event.
        if (compoundButton == sortByDistanceSwitch) {
            FlurryAgent.logEvent("Change_Setting_Sort", params);
            prefs.setSortByDistance(isChecked);
        } else if (compoundButton == vibrateSwitch) {
            prefs.setVibrateOnNotification(isChecked);
        } else if (compoundButton == notificationSwitch) {
            prefs.setNotificationsEnabled(isChecked);
            // Updates the dependent controls right away instead of waiting for the next refresh.
            updateNotificationState(isChecked);
        }
    }

    /**
     * With false, the notification block drops to alpha 0.5 and the layout, the vibrate switch and
     * the LED color button stop responding; with true, all of them are restored.
     * notificationSwitch itself is left alone, so notifications can be turned back on.
     */
    private void updateNotificationState(Boolean isEnabled) {
        notificationInteractionLayout.setAlpha(isEnabled ? 1f : 0.5f);
        notificationInteractionLayout.setClickable(isEnabled);
        vibrateSwitch.setEnabled(isEnabled);
        ledColorButton.setEnabled(isEnabled);
    }

    @Override
    public void onAdStateChanged(boolean isEnabled) {
        // Only the false case is handled. The views are used directly, so this assumes
        // onCreateView has run, although registration already happens in onCreate.
        if (!isEnabled) {
            removeAdsPriceLabel.setVisibility(View.GONE);
            purchaseRemoveAdsButton.setEnabled(false);
            removeAdsCheckmark.setVisibility(View.VISIBLE);
            adjustLabelMargin();
        }
    }


    /**
     * Empty; the settings screen changes only through onAdStateChanged and refreshSettings.
     */
    @Override
    public void onPurchaseFinished(String productId, h purchaseInfo) {

    }

}

package nl.calreren.rollerbanknl;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nl.calreren.rollerbanknl.Activities.CheckActivity;
import nl.calreren.rollerbanknl.Activities.CreateActivity;
import nl.calreren.rollerbanknl.Activities.MainActivity;
import nl.calreren.rollerbanknl.Activities.WebActivity;
import nl.calreren.rollerbanknl.fragments.ChecksFragment;
import nl.calreren.rollerbanknl.fragments.MapFragment;
import nl.calreren.rollerbanknl.fragments.SettingsFragment;
import nl.calreren.rollerbanknl.models.Report;

/** The home screen: start, registration, list, distances, map, settings, ads, push. */
public class MainScreenTest extends AppTestBase {

    private ActivityController<MainActivity> controller;

    /** Lets the start's registration finish, so that no request outlives the test. */
    @After
    public void finishRegistration() throws Exception {
        waitFor(() -> preferences.isRegIdSaved() && !preferences.hasVersionChanged());
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    private void select(int item) {
        BottomNavigationView navigation = controller.get().findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(item);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void setLocation(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private RecyclerView list() {
        return fragment(ChecksFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** Each row's texts, bound as the list binds them: title, subtitle, distance. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(text(holder.itemView, R.id.titleLabel) + " | " + text(holder.itemView, R.id.subtitleLabel) + " | " + text(holder.itemView, R.id.distanceLabel));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsPagesBannerPermissionRequestAndProposalOnce() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.container);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(3, pager.getAdapter().getCount());
        select(R.id.action_settings);
        assertEquals(2, pager.getCurrentItem());
        select(R.id.action_map);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Advertentie", text(activity.getWindow().getDecorView(), R.id.adView));
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        Dialog proposal = ShadowDialog.getLatestDialog();
        assertTrue(proposal.isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(proposal, ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstStartRegistersDeviceAndKeepsPushToken() throws Exception {
        start();
        finishRegistration();
        assertTrue(preferences.isRegistered());
        assertNotNull(preferences.getUdid());
        assertNotNull(preferences.getApiToken());
        assertFalse(preferences.hasVersionChanged());
    }

    @Test
    public void listShowsReportsRefreshesOpensScreensAndReportsFailure() throws Exception {
        backend.addReport(1, "Bij de afrit", 52.37, 4.89);
        backend.addReport(3, "Richting centrum", 51.92, 4.48);
        start();
        finishRegistration();
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        String row = rows(list()).get(0);
        assertTrue(row, row.matches("Rollerbank in Amsterdam \\| zojuist \\(\\d\\d:\\d\\d\\) \\| \\?"));
        assertEquals(View.INVISIBLE, fragment(ChecksFragment.class).getView().findViewById(R.id.emptyView).getVisibility());

        backend.addReport(2, "Papieren", 53.2, 6.5);
        fragment(ChecksFragment.class).onRefresh();
        waitFor(() -> list().getAdapter().getItemCount() == 3);

        RecyclerView.ViewHolder holder = list().getAdapter().onCreateViewHolder(list(), 0);
        list().getAdapter().onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CheckActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Rotterdam", ((Report) detail.getSerializableExtra("check")).getCity());

        fragment(ChecksFragment.class).getView().findViewById(R.id.fab).performClick();
        assertEquals(CreateActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        backend.stop();
        fragment(ChecksFragment.class).onRefresh();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Er ging iets fout bij het ophalen van de controles"));
    }

    @Test
    public void interstitialShowsOnEveryFifthResume() {
        for (int i = 0; i < 3; i++) {
            preferences.incrementAppUsageCount();
        }
        start();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.startsWith("interstitial")));
        controller.pause().resume();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("interstitial")));
    }

    @Test
    public void distancesSortAndRadiusFilterTheList() throws Exception {
        setLocation(52.3676, 4.9041);
        preferences.setSortByDistance(true);
        preferences.setMaxOverviewDistance(100);
        backend.addReport(3, "Ver weg", 51.9244, 4.4777);
        backend.addReport(2, "Te ver", 53.2194, 6.5665);
        backend.addReport(1, "Dichtbij", 52.40, 4.90);
        start();
        waitFor(() -> rows(list()).size() == 2 && rows(list()).get(0).startsWith("Rollerbank"));
        List<String> rows = rows(list());
        assertTrue(rows.get(0), rows.get(0).endsWith("| 4 KM"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Flitser in Rotterdam") && rows.get(1).endsWith("| 57 KM"));

        preferences.setMaxOverviewDistance(0);
        fragment(ChecksFragment.class).onConnected(null);
        TextView empty = fragment(ChecksFragment.class).getView().findViewById(R.id.emptyView);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals("Er zijn geen controles binnen de door u opgegeven straal (0 KM)", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void withoutLocationSortAndRadiusAreResetWithToast() throws Exception {
        preferences.setSortByDistance(true);
        preferences.setMaxOverviewDistance(30);
        start();
        waitFor(() -> !preferences.isSortByDistance());
        assertEquals(20000, preferences.getMaxOverviewDistance());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("U heeft sortering op afstand"));
    }

    @Test
    public void mapShowsMarkersCentresOnLocationReloadsAndOpensDetail() throws Exception {
        setLocation(52.3676, 4.9041);
        backend.addReport(1, "Bij de afrit", 52.37, 4.89);
        MapFragment early = MapFragment.newInstance();
        Robolectric.buildActivity(FragmentActivity.class).create().get().getSupportFragmentManager().beginTransaction().add(early, null).commitNow();
        early.onOptionsItemSelected(new RoboMenuItem(R.id.reload));
        for (int i = 0; i < 500 && shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the loaded reports wait for a map that is not ready
        start();
        select(R.id.action_map);
        MapView map = fragment(MapFragment.class).getView().findViewById(R.id.mapview);
        waitFor(() -> map.getChildCount() == 2 && ((TextView) map.getChildAt(0)).getText().toString().startsWith("Kaart rond 52.3676, 4.9041"));
        assertEquals("Rollerbank : Amsterdam\nNabij Amsterdam (52.3700, 4.8900)", ((TextView) map.getChildAt(1)).getText().toString());

        backend.addReport(3, "Richting centrum", 51.92, 4.48);
        fragment(MapFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.reload));
        waitFor(() -> map.getChildCount() == 3);

        map.getChildAt(2).performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("Rotterdam", ((Report) detail.getSerializableExtra("check")).getCity());
    }

    @Test
    public void settingsStoreChoicesAndOpenPages() {
        start();
        select(R.id.action_settings);
        View view = fragment(SettingsFragment.class).getView();
        view.findViewById(R.id.sortByDistanceSwitch).performClick();
        assertTrue(preferences.isSortByDistance());

        SeekBar distance = view.findViewById(R.id.distanceBar);
        distance.setProgress(30);
        assertEquals("30 KM", text(view, R.id.distanceLabel));
        assertEquals(30, preferences.getMaxOverviewDistance());
        distance.setProgress(99);
        assertEquals("99+ KM", text(view, R.id.distanceLabel));
        assertEquals(20000, preferences.getMaxOverviewDistance());

        view.findViewById(R.id.vibrateSwitch).performClick();
        assertFalse(preferences.isVibrateOnNotification());

        view.findViewById(R.id.ledColorButton).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(picker).getView()).getChildAt(4).performClick();
        assertEquals(Color.GREEN, preferences.getLedColor());
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Color.RED, preferences.getLedColor());

        view.findViewById(R.id.notificationSwitch).performClick();
        assertFalse(preferences.areNotificationsEnabled());
        assertEquals(0.5f, view.findViewById(R.id.notificationInteractionLayout).getAlpha(), 0);
        assertFalse(view.findViewById(R.id.vibrateSwitch).isEnabled());
        assertFalse(view.findViewById(R.id.ledColorButton).isEnabled());

        view.findViewById(R.id.websiteButton).performClick();
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.app.example", web.getStringExtra("url"));

        preferences.setUdid("device-42");
        view.findViewById(R.id.contactButton).performClick();
        Intent mail = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("device-42"));
    }

    @Test
    public void removeAdsPurchaseIsAnsweredUnpaidUntilRecorded() {
        MainActivity activity = start();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        select(R.id.action_settings);
        View settings = fragment(SettingsFragment.class).getView();
        settings.findViewById(R.id.purchaseRemoveAdsButton).performClick();
        assertEquals(2, ShadowLog.getLogsForTag("Billing").size());
        assertTrue(RollerbankNLApplication.getInstance().shouldShowAds());
        assertEquals(View.GONE, settings.findViewById(R.id.removeAdspurchasedCheckmark).getVisibility());

        RollerbankNLApplication.getInstance().billingProcessor.recordPurchase(RollerbankNLApplication.REMOVE_ADS);
        assertFalse(RollerbankNLApplication.getInstance().shouldShowAds());
        assertEquals("Bedankt voor je aankoop!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.removeAdspurchasedCheckmark).getVisibility());
        assertFalse(settings.findViewById(R.id.purchaseRemoveAdsButton).isEnabled());
    }

    @Test
    public void pushMessageShowsNotificationUntilAppOpens() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        data.putString("message", "Nieuwe controle in Utrecht");
        Robolectric.setupService(GcmMessageHandler.class).onMessageReceived("sender", data);
        NotificationChannel channel = manager.getNotificationChannel(shadowOf(manager).getAllNotifications().get(0).getChannelId());
        assertTrue(channel.shouldVibrate());
        assertEquals(Color.RED, channel.getLightColor());
        assertTrue(GcmMessageHandler.notifications.contains("Nieuwe controle in Utrecht"));

        start();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(GcmMessageHandler.notifications.isEmpty());

        preferences.setNotificationsEnabled(false);
        Robolectric.setupService(GcmMessageHandler.class).onMessageReceived("sender", data);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(GcmMessageHandler.notifications.isEmpty());
    }
}

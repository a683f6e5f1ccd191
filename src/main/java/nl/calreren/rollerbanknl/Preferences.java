/*
 * Wraps one private SharedPreferences file with a getter and setter per key, and also reads the
 * installed version name from the package manager. Every setter writes with apply, so a value read
 * right after setting comes from the in-memory copy even before it reaches disk. Defaults apply
 * when a key was never written: notifications and vibration on, the LED red, not registered, and
 * sorting by distance off. The push-token keys and the set of updated report ids let the API code
 * skip repeat requests.
 */
package nl.calreren.rollerbanknl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings and device state, kept in SharedPreferences. 20000 as the radius means no
 * limit.
 */
public class Preferences {

    private final Context context;
    private final SharedPreferences preferences;

    public Preferences(Context context) {
        this.context = context;
        // Every Preferences instance opens the same named file, and Android hands back one shared
        // object per name, so separate instances see each other's writes.
        this.preferences = context.getSharedPreferences("rollerbanknl", Context.MODE_PRIVATE);
    }

    public boolean isRegistered() {
        return preferences.getBoolean("registered", false);
    }

    public void setRegistered(boolean registered) {
        preferences.edit().putBoolean("registered", registered).apply();
    }

    public String getUdid() {
        // Returns null until a udid has been stored.
        return preferences.getString("udid", null);
    }

    public void setUdid(String udid) {
        preferences.edit().putString("udid", udid).apply();
    }

    public String getApiToken() {
        return preferences.getString("api_token", null);
    }

    public void setApiToken(String token) {
        preferences.edit().putString("api_token", token).apply();
    }

    public void setRegId(String regId) {
        preferences.edit().putString("reg_id", regId).apply();
    }

    public boolean isRegIdSaved() {
        return preferences.getBoolean("reg_id_saved", false);
    }

    public void setRegIdSaved(boolean saved) {
        preferences.edit().putBoolean("reg_id_saved", saved).apply();
    }

    public void setRegIdLastUpdatedAtVersion(String version) {
        preferences.edit().putString("reg_id_version", version).apply();
    }

    /** Whether the version saved with the push token differs from the installed one. */
    public boolean hasVersionChanged() {
        // A saved version of null never equals the installed name, so this is true before the
        // first token save and after any version change.
        return !getAppVersionName().equals(preferences.getString("reg_id_version", null));
    }

    public String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the running app's own package is not expected to fail, so the checked
            // exception is rethrown unchecked instead of being passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    public boolean hasShownAdsProposal() {
        return preferences.getBoolean("ads_proposal_shown", false);
    }

    public void markAdsProposalShown() {
        preferences.edit().putBoolean("ads_proposal_shown", true).apply();
    }

    /** Counts one more use and returns the new count. */
    public int incrementAppUsageCount() {
        // On a fresh install the first call stores and returns 1.
        int count = preferences.getInt("app_usage_count", 0) + 1;
        preferences.edit().putInt("app_usage_count", count).apply();
        return count;
    }

    public boolean isSortByDistance() {
        return preferences.getBoolean("sort_by_distance", false);
    }

    public void setSortByDistance(boolean sort) {
        preferences.edit().putBoolean("sort_by_distance", sort).apply();
    }

    public int getMaxOverviewDistance() {
        return preferences.getInt("max_overview_distance", 20000);
    }

    public void setMaxOverviewDistance(int distance) {
        preferences.edit().putInt("max_overview_distance", distance).apply();
    }

    public boolean areNotificationsEnabled() {
        return preferences.getBoolean("notifications", true);
    }

    public void setNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean("notifications", enabled).apply();
    }

    public boolean isVibrateOnNotification() {
        return preferences.getBoolean("vibrate", true);
    }

    public void setVibrateOnNotification(boolean vibrate) {
        preferences.edit().putBoolean("vibrate", vibrate).apply();
    }

    public int getLedColor() {
        return preferences.getInt("led_color", Color.RED);
    }

    public void setLedColor(int color) {
        preferences.edit().putInt("led_color", color).apply();
    }

    /** Whether an update was already sent for this report. */
    public boolean isIdUpdated(int id) {
        // Ids are stored as decimal strings in a string set, so report 7 is kept as "7". A missing
        // set reads as empty, which means false.
        return preferences.getStringSet("updated_ids", new HashSet<String>()).contains("" + id);
    }

    public void addUpdatedId(int id) {
        // The set returned by getStringSet must not be changed in place, so it is copied, extended
        // and written back as a new set.
        Set<String> ids = new HashSet<>(preferences.getStringSet("updated_ids", new HashSet<String>()));
        ids.add("" + id);
        preferences.edit().putStringSet("updated_ids", ids).apply();
    }
}

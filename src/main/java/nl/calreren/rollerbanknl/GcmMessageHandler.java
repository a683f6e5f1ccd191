/*
 * Turns each incoming push message into one growing inbox-style notification. The message is
 * appended to the shared static list, and every line in that list is shown under one fixed
 * notification id, so each new message replaces the previous notification. On Android 8 and up, a
 * channel matching the current vibrate and LED settings is created first, because the builder is
 * bound to that channel id. When notifications are switched off, the message is dropped and not
 * stored.
 */
package nl.calreren.rollerbanknl;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

import java.util.ArrayList;

import nl.calreren.rollerbanknl.Activities.MainActivity;

/**
 * Shows each push message as a notification while notifications are on. The messages since the
 * app was last opened stay in notifications, which MainActivity clears together with the tray.
 */
public class GcmMessageHandler extends GcmListenerService {

    public static final ArrayList<String> notifications = new ArrayList<>();

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Preferences preferences = new Preferences(this);
        if (!preferences.areNotificationsEnabled()) {
            return;
        }
        String message = data.getString("message");
        notifications.add(message);

        // Since Android 8 vibrate and LED belong to a channel, so each combination has its own.
        boolean vibrate = preferences.isVibrateOnNotification();
        // Example: with vibration on and the default red LED, the id is checks-true-ffff0000.
        // Changing either setting yields a new channel instead of editing the old one, since
        // Android keeps a channel's settings once it has been created.
        String channelId = "checks-" + vibrate + "-" + Integer.toHexString(preferences.getLedColor());
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, "Controles", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(vibrate);
            channel.enableLights(true);
            channel.setLightColor(preferences.getLedColor());
            // Creating a channel whose id already exists leaves it as it was, so repeating this
            // call for every message keeps a single channel per settings combination.
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (String line : notifications) {
            style.addLine(line);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every message, so
        // tapping the notification opens MainActivity.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.marker)
                .setContentTitle("Rollerbank NL")
                .setContentText(message)
                .setStyle(style)
                .setNumber(notifications.size())
                .setContentIntent(open)
                .setAutoCancel(true)
                .setLights(preferences.getLedColor(), 1000, 1000);
        // The pattern is delay, on, off, on in milliseconds: two 300 ms buzzes with a 200 ms pause
        // between them. It is used only on versions before channels, where the builder still
        // controls vibration.
        if (vibrate) {
            builder.setVibrate(new long[]{0, 300, 200, 300});
        }
        // The same id 0 every time replaces the earlier notification. The inbox lines carry all
        // earlier messages, and setNumber shows how many there are.
        manager.notify(0, builder.build());
    }
}

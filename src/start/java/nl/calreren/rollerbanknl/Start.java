/*
 * Runs the whole app headless through Robolectric against a local backend seeded with two reports.
 * MainActivity is created, started and resumed. The main looper is then pumped until the list
 * holds both reports and the push token is marked saved. After that, the visible texts of the
 * window, and of a dialog if one is showing, go to standard output. It is written as a JUnit test
 * so that the Robolectric runner supplies the Android environment.
 */
package nl.calreren.rollerbanknl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import nl.calreren.rollerbanknl.Activities.MainActivity;

/**
 * The app's start here (README): starts the backend stand-in on 127.0.0.1 with two reports,
 * points the app at it, starts the launcher activity in Robolectric, lets the first loads finish
 * and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        backend.addReport(1, "Rollerbank bij de afrit", 52.37, 4.89);
        backend.addReport(3, "Flitser richting het centrum", 51.92, 4.48);
        // The property is set before the activity is built, so the loads begun during setup
        // already go to this server.
        System.setProperty("rollerbank.api.url", backend.getUrl());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Preferences preferences = new Preferences(activity);
        // This runs at most 500 rounds of idling the main looper and sleeping 20 ms, about ten
        // seconds. It stops early once both reports are listed and the token is saved, because
        // network results reach the screen only when the looper runs the tasks they posted.
        for (int i = 0; i < 500 && !(list.getAdapter().getItemCount() == 2 && preferences.isRegIdSaved()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs tasks posted by the last callback. There is no assertion, so a
        // timeout still prints whatever is on screen.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        backend.stop();
    }

    /** Prints the texts of the views that are on the screen. */
    private static void print(View view) {
        // Hidden views and views with no on-screen area are skipped together with their whole
        // subtree, so only what a user could see is printed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

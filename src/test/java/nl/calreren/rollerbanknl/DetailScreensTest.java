/*
 * Covers CheckActivity, UpdatesActivity and WebActivity. Each report is added to the backend and
 * fetched back through RollerbankApi, so the activity receives exactly what the app itself would
 * pass; it is handed over as the check extra. A recording Picasso downloader captures the image
 * URLs the detail screen asks for and fails every load. The tests check the labels, the update
 * dialog and its once-per-report rule, the share intent, pull-to-refresh with and without a
 * server, and the web page title and URL.
 */
package nl.calreren.rollerbanknl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.calreren.rollerbanknl.Activities.CheckActivity;
import nl.calreren.rollerbanknl.Activities.UpdatesActivity;
import nl.calreren.rollerbanknl.Activities.WebActivity;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.callbacks.ResultListener;
import nl.calreren.rollerbanknl.models.Report;

/** The report's detail, its updates and the web page. */
public class DetailScreensTest extends AppTestBase {

    /** The images that screens asked the image loader for; this machine has no way out, so none is fetched. */
    private static final List<Uri> imageRequests = new CopyOnWriteArrayList<>();

    @Before
    public void recordImageRequests() {
        // Cleared per test, because the static list outlives each test instance.
        imageRequests.clear();
        try {
            // Picasso allows only one singleton per process. Later tests in the same process hit
            // IllegalStateException and keep the first downloader, which records into the same
            // static list.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public Response load(Uri uri, int networkPolicy) throws IOException {
                    imageRequests.add(uri);
                    // Throwing makes each load fail at once, so no image is ever decoded.
                    throw new IOException("offline");
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this class
        }
    }

    /** The report as the app fetches it from the server. */
    private Report fetch(int id) throws Exception {
        // A one-element array lets the anonymous listener hand the report back, since inner
        // classes can capture only effectively final locals.
        Report[] result = new Report[1];
        new RollerbankApi(RuntimeEnvironment.getApplication()).fetchRollerbank(id, new ResultListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onResult(Object report) {
                result[0] = (Report) report;
            }
        });
        // onFailed is empty, so a failed fetch leaves null, and waitFor then fails the test.
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private <T extends android.app.Activity> T open(Class<T> type, Report report) {
        // The report travels as the check extra, so putExtra requires Report to be Parcelable or
        // Serializable.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("check", report)).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsReportAndOpensUpdatesOnlyWhenThereAreSome() throws Exception {
        int id = backend.addReport(1, "Bij de afrit", 52.37, 4.89);
        CheckActivity activity = open(CheckActivity.class, fetch(id));
        // The label joins the city with the coordinates to four decimals, so 52.37 shows as
        // 52.3700.
        assertEquals("Nabij Amsterdam (52.3700, 4.8900)", text(activity, R.id.addressLabel));
        assertTrue(text(activity, R.id.timeAddedLabel).matches("Geplaatst om \\d\\d:\\d\\d"));
        assertEquals("zojuist", text(activity, R.id.timeAgoLabel));
        assertEquals("Bij de afrit", text(activity, R.id.descriptionTextview));
        // With no distance available, the label shows a question mark.
        assertEquals("?", text(activity, R.id.distanceLabel));
        // A report without updates hides the updates button as INVISIBLE, which keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.updatesButton).getVisibility());
        // The static map is requested in the background, so the test waits for the downloader to
        // record it. The URL must centre and mark the report's coordinates at zoom 15.
        waitFor(() -> !imageRequests.isEmpty());
        assertTrue(imageRequests.get(0).toString(), imageRequests.get(0).toString().startsWith(
                "https://maps.googleapis.com/maps/api/staticmap?center=52.37,4.89&markers=color:red%7Clabel:Rollerbank%7C52.37,4.89&zoom=15"));

        // After one update, the same report opened again lets the button start UpdatesActivity.
        backend.addUpdate(id, "Staat er nog");
        activity = open(CheckActivity.class, fetch(id));
        activity.findViewById(R.id.updatesButton).performClick();
        Intent updates = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdatesActivity.class.getName(), updates.getComponent().getClassName());
    }

    @Test
    public void updateIsSentOncePerReport() throws Exception {
        int id = backend.addReport(1, "Bij de afrit", 52.37, 4.89);
        CheckActivity activity = open(CheckActivity.class, fetch(id));
        shadowOf(activity).clickMenuItem(R.id.action_update);
        // The thank-you toast appears right away. The id is recorded only once the server's reply
        // has been processed, hence the wait.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Bedankt! uw update is verstuurd", ShadowToast.getTextOfLatestToast());
        waitFor(() -> preferences.isIdUpdated(id));

        // A second choice for the same report sends nothing, so the server still holds one update
        // carrying the first choice's text.
        shadowOf(activity).clickMenuItem(R.id.action_update);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Report report = fetch(id);
        assertEquals(1, report.getUpdates().size());
        assertEquals("Controle staat er niet meer", report.getUpdates().get(0).getMessage());
    }

    @Test
    public void shareOffersReportAsText() throws Exception {
        CheckActivity activity = open(CheckActivity.class, fetch(backend.addReport(3, "Richting centrum", 51.92, 4.48)));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Sharing wraps an ACTION_SEND intent in a chooser; the subject and text name the report's
        // type and city.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Controle in Rotterdam", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Flitser in Rotterdam, Locatie : Nabij Rotterdam"));
    }

    @Test
    public void updatesListRefreshesAndReportsFailure() throws Exception {
        int id = backend.addReport(1, "Bij de afrit", 52.37, 4.89);
        backend.addUpdate(id, "Staat er nog");
        UpdatesActivity activity = open(UpdatesActivity.class, fetch(id));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Creating and binding a row by hand checks the row contents without needing a layout
        // pass.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals("Staat er nog", ((TextView) row.itemView.findViewById(R.id.messageLabel)).getText().toString());
        assertEquals("zojuist", ((TextView) row.itemView.findViewById(R.id.timeLabel)).getText().toString());

        backend.addUpdate(id, "Weg");
        // onRefresh is called directly instead of through a swipe, and the list grows to two once
        // the refreshed updates arrive.
        activity.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // With the backend stopped, the refresh fails and shows the updates-loading failure toast.
        // String.valueOf turns a missing toast into "null", so the check can keep polling instead
        // of throwing.
        backend.stop();
        activity.onRefresh();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Er ging iets fout bij het ophalen van de updates"));
    }

    @Test
    public void webPageShowsUrlUnderTitle() {
        // The url and title extras choose the loaded page and the screen title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://www.app.example").putExtra("title", "Rollerbank NL Website");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Rollerbank NL Website", activity.getTitle().toString());
        assertEquals("https://www.app.example", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

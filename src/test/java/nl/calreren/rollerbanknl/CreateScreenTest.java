/*
 * Drives CreateActivity through Robolectric. fillIn answers the place picker with its own result,
 * chooses the third type from the dialog and types a description. The tests then send the form and
 * check, through the toast and a fresh fetch from the backend, that the report arrived with the
 * chosen type, text and coordinates. They also check that a missing field keeps the form open, and
 * that a server failure still closes the screen with a failure toast.
 */
package nl.calreren.rollerbanknl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import nl.calreren.rollerbanknl.Activities.CreateActivity;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.callbacks.LoadListener;
import nl.calreren.rollerbanknl.models.Report;

/** The create screen: pick a place and a type, describe, send. */
public class CreateScreenTest extends AppTestBase {

    private CreateActivity activity;

    private void fillIn() {
        activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        activity.findViewById(R.id.openPlacePickerButton).performClick();
        // The click starts the place picker for a result, so the test takes that intent and
        // answers it with its own result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlacePicker.ACTION, picker.getAction());
        Intent place = new Intent().putExtra("name", "A10 Noord").putExtra("address", "A10, Amsterdam")
                .putExtra("lat", 52.39).putExtra("lng", 4.92);
        // The result carries name, address, lat and lng extras, and the button then shows the
        // place name.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, place);
        assertEquals("A10 Noord", ((Button) activity.findViewById(R.id.openPlacePickerButton)).getText().toString());

        activity.findViewById(R.id.selectTypeButton).performClick();
        // Item index 2 is the third entry; the button labels it Flitser, and the fetched report
        // later has type FL.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("Flitser", ((Button) activity.findViewById(R.id.selectTypeButton)).getText().toString());
        ((EditText) activity.findViewById(R.id.descriptionText)).setText("Bij de brug");
    }

    @Test
    public void filledInReportIsSent() throws Exception {
        fillIn();
        activity.findViewById(R.id.sendButton).performClick();
        // Sending happens in the background, so waitFor pumps the looper until the activity closes
        // after the answer.
        waitFor(() -> activity.isFinishing());
        assertEquals("Bedankt voor uw melding!", ShadowToast.getTextOfLatestToast());

        ArrayList<Report> reports = new ArrayList<>();
        // The backend is read back through the app's own API. onLoadFailed is left empty, so a
        // failed load shows up as the waitFor timeout.
        new RollerbankApi(activity).fetchRollerbanken(new LoadListener() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onLoadFinished(ArrayList loaded) {
                reports.addAll(loaded);
            }
        });
        waitFor(() -> reports.size() == 1);
        assertEquals("FL", reports.get(0).getType().getType());
        assertEquals("Bij de brug", reports.get(0).getDescription());
        // The tolerance of 1e-9 checks that the picked coordinates survive the round trip
        // unchanged.
        assertEquals(52.39, reports.get(0).getLat(), 1e-9);
        assertEquals(4.92, reports.get(0).getLng(), 1e-9);
    }

    @Test
    public void missingFieldKeepsFormWithToast() {
        // No place and no type are chosen, only a description, so sending must be refused.
        activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.descriptionText)).setText("Bij de brug");
        activity.findViewById(R.id.sendButton).performClick();
        assertEquals("Vul alstublieft alle velden zo nauwkeurig mogelijk in", ShadowToast.getTextOfLatestToast());
        // The description field staying enabled shows that the form was not locked for sending.
        assertTrue(activity.findViewById(R.id.descriptionText).isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverFailureShowsFailureToast() throws Exception {
        // Overriding the property after the base setup sends requests under a path the backend
        // does not answer, so the create request fails.
        System.setProperty("rollerbank.api.url", backend.getUrl() + "/missing");
        fillIn();
        activity.findViewById(R.id.sendButton).performClick();
        waitFor(() -> activity.isFinishing());
        // The failure path also closes the screen, with the same wording as the checks-loading
        // failure toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Er ging iets fout bij het ophalen van de controles"));
    }
}

/*
 * Checks the request rules of RollerbankApi and DeviceApi against a MockWebServer whose replies
 * each test queues with answer. Every API call receives the shared Listener, which turns whichever
 * callback fires into a short string in a blocking queue. next waits up to ten seconds for that
 * string, so callbacks arriving on other threads are still seen in order. The base URL property is
 * set before each test and cleared after it. Preferences reads the same storage the APIs write, so
 * tests can seed state and verify what was stored. Request counts prove when a call was skipped
 * without any network traffic.
 */
package nl.calreren.rollerbanknl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import nl.calreren.rollerbanknl.api.DeviceApi;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.callbacks.LoadListener;
import nl.calreren.rollerbanknl.callbacks.ResultListener;
import nl.calreren.rollerbanknl.callbacks.CompletionListener;
import nl.calreren.rollerbanknl.models.Report;

/** The API classes' outcome paths and skip rules, against a scripted server. */
@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest {

    /**
     * One report as the server sends it: the timestamps are nested objects and the longitude key
     * is long. Its id 7 is what fetchOne expects back.
     */
    private static final String REPORT = "{\"id\":7,\"city\":\"Utrecht\",\"description\":\"d\",\"full_address\":\"a\",\"lat\":52.1,\"long\":5.1,"
            + "\"created_at\":{\"pretty\":\"p\",\"raw\":\"r\",\"time\":\"10:00\"},\"updated_at\":{\"pretty\":\"p\",\"raw\":\"r\",\"time\":\"10:00\"},"
            + "\"type\":{\"id\":1,\"type\":\"RB\"},\"updates\":[]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * A thread-safe queue, because the API callbacks are not guaranteed to run on the test thread.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final Listener listener = new Listener();
    private Preferences preferences;

    /** Hears every kind of API callback and records which one came. */
    private class Listener implements LoadListener, ResultListener, CompletionListener {
        @Override
        public void onLoadFailed() {
            events.add("failed");
        }

        @Override
        public void onLoadFinished(ArrayList reports) {
            events.add("loaded " + reports.size());
        }

        @Override
        public void onFailed() {
            events.add("failed");
        }

        @Override
        public void onResult(Object result) {
            // Report results are recorded with their id, for example report 7; any other result
            // object is recorded just as result.
            events.add(result instanceof Report ? "report " + ((Report) result).getId() : "result");
        }

        @Override
        public void onFailure() {
            events.add("failure");
        }

        @Override
        public void onSuccess() {
            events.add("success");
        }
    }

    @Before
    public void startServer() throws Exception {
        server.start();
        // The server's port differs per run, so the API base URL, including its /api/1.0 prefix,
        // is handed to the API classes through the system property.
        System.setProperty("rollerbank.api.url", server.url("/api/1.0").toString());
        preferences = new Preferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("rollerbank.api.url");
        server.shutdown();
    }

    private String next() throws InterruptedException {
        // Returns null after ten seconds without a callback, so a missing callback fails the
        // equality check instead of hanging the test.
        return events.poll(10, TimeUnit.SECONDS);
    }

    private void answer(int code, String body) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
    }

    private RollerbankApi rollerbankApi() {
        return new RollerbankApi(RuntimeEnvironment.getApplication());
    }

    private DeviceApi deviceApi() {
        return new DeviceApi(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fetchListLoadsOnlyValidSuccessfulAnswers() throws Exception {
        preferences.setApiToken("secret");
        // An array of two reports under data with status 200 loads two. The request must also
        // carry the stored access token and the app's user agent.
        answer(200, "{\"data\":[" + REPORT + "," + REPORT + "]}");
        rollerbankApi().fetchRollerbanken(listener);
        assertEquals("loaded 2", next());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/1.0/rollerbanken", request.getPath());
        assertEquals("secret", request.getHeader("X-DK-Access-Token"));
        assertEquals("Rollerbank NL Android/1.2.2", request.getHeader("User-Agent"));

        // A 500 status, a data object instead of an array, and a server that is gone all end in
        // onLoadFailed, never in an empty list.
        answer(500, "{\"data\":[]}");
        rollerbankApi().fetchRollerbanken(listener);
        assertEquals("failed", next());
        answer(200, "{\"data\":{}}");
        rollerbankApi().fetchRollerbanken(listener);
        assertEquals("failed", next());
        // After shutdown the connection is refused, which covers the network-error path.
        server.shutdown();
        rollerbankApi().fetchRollerbanken(listener);
        assertEquals("failed", next());
    }

    @Test
    public void fetchOneGivesReportOrFailure() throws Exception {
        answer(200, "{\"data\":" + REPORT + "}");
        rollerbankApi().fetchRollerbank(7, listener);
        assertEquals("report 7", next());
        assertEquals("/api/1.0/rollerbanken/7", server.takeRequest().getPath());
        // A 404 and a top-level array both fail, so a report comes only from an object under data.
        answer(404, "{}");
        rollerbankApi().fetchRollerbank(8, listener);
        assertEquals("failed", next());
        answer(200, "[]");
        rollerbankApi().fetchRollerbank(8, listener);
        assertEquals("failed", next());
    }

    @Test
    public void createSendsFormWithoutTokenAndReportsOutcome() throws Exception {
        preferences.setApiToken("secret");
        // A 201 with an empty object counts as success. The form body lists type_id, description,
        // lat and long in that order, with the values as given.
        answer(201, "{}");
        rollerbankApi().createRollerbank(new Report.ReportBuilder().setType(3).setDescription("d")
                .setLocation(new com.google.android.gms.maps.model.LatLng(52.1, 5.1)).build(), listener);
        assertEquals("result", next());
        RecordedRequest request = server.takeRequest();
        assertEquals("type_id=3&description=d&lat=52.1&long=5.1", request.getBody().readUtf8());
        // Creating is sent without the access token even though one is stored, while the user
        // agent is still set.
        assertNull(request.getHeader("X-DK-Access-Token"));
        assertEquals("Rollerbank NL Android/1.2.2", request.getHeader("User-Agent"));
        // A 422 answer ends in onFailed rather than a result.
        answer(422, "{}");
        rollerbankApi().createRollerbank(new Report.ReportBuilder().setType(3).setDescription("d")
                .setLocation(new com.google.android.gms.maps.model.LatLng(52.1, 5.1)).build(), listener);
        assertEquals("failed", next());
    }

    @Test
    public void updateIsSentOncePerReportAndOnlyRecordedOnSuccess() throws Exception {
        // A failed send leaves the id unrecorded, so the second attempt goes out; it succeeds and
        // records the id.
        answer(500, "{}");
        rollerbankApi().sendUpdate("Weg", 7, listener);
        assertEquals("failure", next());
        assertFalse(preferences.isIdUpdated(7));
        answer(201, "{}");
        rollerbankApi().sendUpdate("Weg", 7, listener);
        assertEquals("success", next());
        assertTrue(preferences.isIdUpdated(7));
        // The third call is refused locally with onFailure and no request, shown by two requests
        // in total.
        rollerbankApi().sendUpdate("Weg", 7, listener);
        assertEquals("failure", next());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void registrationKeepsServerIdentityOrNothing() throws Exception {
        // A reply with a udid but no token fails and stores nothing: neither the udid nor the
        // registered flag.
        answer(200, "{\"data\":{\"udid\":\"u1\"}}");
        deviceApi().registerDevice(listener);
        assertEquals("failure", next());
        assertFalse(preferences.isRegistered());
        assertNull(preferences.getUdid());

        // A complete reply stores the udid and token and sets registered.
        answer(200, "{\"data\":{\"udid\":\"u1\",\"token\":{\"token\":\"t1\"}}}");
        deviceApi().registerDevice(listener);
        assertEquals("success", next());
        assertEquals("u1", preferences.getUdid());
        assertEquals("t1", preferences.getApiToken());
        assertTrue(preferences.isRegistered());

        // Once registered, calling again succeeds without contacting the server.
        deviceApi().registerDevice(listener);
        assertEquals("success", next());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void pushTokenIsSentOnlyWhenRegisteredAndNewOrVersionChanged() throws Exception {
        // While the device is unregistered, the call reports success but sends nothing, so being
        // unregistered is not treated as an error.
        deviceApi().updatePushToken("p1", listener);
        assertEquals("success", next());
        assertEquals(0, server.getRequestCount());

        preferences.setRegistered(true);
        preferences.setUdid("u1");
        answer(200, "{}");
        deviceApi().updatePushToken("p1", listener);
        assertEquals("success", next());
        // The token is sent as a form with the udid and a _method=PUT field. Success marks it
        // saved and records the current version, so hasVersionChanged turns false.
        assertEquals("udid=u1&push_token=p1&_method=PUT", server.takeRequest().getBody().readUtf8());
        assertTrue(preferences.isRegIdSaved());
        assertFalse(preferences.hasVersionChanged());

        // With the same token and the same version, nothing is sent.
        deviceApi().updatePushToken("p1", listener);
        assertEquals("success", next());
        assertEquals(1, server.getRequestCount());

        // Saving an older version forces a resend, and a 200 reply whose body is not JSON is still
        // reported as failure.
        preferences.setRegIdLastUpdatedAtVersion("1.0.0");
        answer(200, "not json");
        deviceApi().updatePushToken("p1", listener);
        assertEquals("failure", next());
        assertEquals(2, server.getRequestCount());
    }
}

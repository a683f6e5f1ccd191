/*
 * Gives each subclass test a newly started local backend and points the app's API base URL at it
 * through a system property. It also exposes Preferences on the Robolectric application. After
 * each test the property is cleared and the server stopped, so the next test starts from an unset
 * URL and a new server.
 */
package nl.calreren.rollerbanknl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs each test against a fresh backend stand-in that the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;
    protected Preferences preferences;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("rollerbank.api.url", backend.getUrl());
        preferences = new Preferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        System.clearProperty("rollerbank.api.url");
        backend.stop();
    }

    /** Runs the main thread's tasks until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Five hundred rounds with a 20 ms sleep give the ten seconds. Each round runs the tasks
        // that network callbacks posted to the main looper, which is how their results become
        // visible to the test thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs tasks posted during the final sleep. The assertion then makes a timeout
        // fail the test instead of letting it go on with stale state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}

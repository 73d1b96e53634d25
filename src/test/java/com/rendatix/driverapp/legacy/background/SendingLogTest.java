/*
 * Queues one log entry in the local table and sends it while nothing listens at the configured
 * URL. The entry must survive that failure. The same backend is then served on a new port, the URL
 * is pointed there, and a second send must deliver the entry and remove it locally. waitFor pumps
 * the main looper between sleeps, so the HTTP callbacks can run.
 */
package com.rendatix.driverapp.legacy.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.rendatix.driverapp.legacy.pref.BuildPref;
import com.rendatix.driverapp.legacy.sqlite.DBLog;
import com.rendatix.driverapp.legacy.util.LoggUtil;
import com.rendatix.stubserver.Backend;
import com.rendatix.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendingLogTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final StubServer server = new StubServer(new Backend()).start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aLogQueuedWhileOfflineIsSentWhenTheServerAnswersAndRemovedAfter() throws Exception {
        // The URL is kept before stopping, so the setting points at a port with nothing behind it.
        String url = server.url();
        server.stop();
        BuildPref.setBaseUrl(context, url);
        // The second argument reappears as itinerary_pk in the body the server receives.
        LoggUtil.addLogg(context, "gps_disabled", "42");
        SendingLog sending = new SendingLog(context);

        sending.send();
        // The condition is never true, so this waits the full 40 × 25 ms = 1 s for the failed
        // request to settle.
        waitFor(() -> false, 40);
        assertEquals(1, new DBLog(context).selectLogs().size());

        // the same backend answers again, on a new port the setting is pointed at
        StubServer again = new StubServer(server.backend()).start();
        BuildPref.setBaseUrl(context, again.url());
        sending.send();
        // This waits up to 200 × 25 ms = 5 s until the server has the entry and the local table is
        // empty.
        waitFor(() -> again.backend().logs().size() == 1 && new DBLog(context).selectLogs().isEmpty(), 200);
        assertTrue(new DBLog(context).selectLogs().isEmpty());
        // Each received log is an array: index 0 holds the action and index 1 the JSON body.
        assertEquals("gps_disabled", again.backend().logs().get(0)[0]);
        assertTrue(again.backend().logs().get(0)[1].contains("\"itinerary_pk\":\"42\""));
        again.stop();
    }

    /** Lets the HTTP answer reach the main looper: up to ticks * 25 ms, until the condition holds. */
    private static void waitFor(BooleanSupplier condition, int ticks) throws InterruptedException {
        // The loop stops early once the condition holds. If it never does, it ends silently and
        // the assertions that follow report the failure.
        for (int i = 0; i < ticks && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

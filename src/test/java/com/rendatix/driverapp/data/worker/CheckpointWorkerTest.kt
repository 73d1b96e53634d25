/*
 * Tests a check-in that is queued as WorkManager work, in two cases: the server is down, or the
 * device is offline. It also defines two helpers that the other worker tests share. With the
 * server stopped, the work's first run fails, and failedAttempts counts that attempt. Once the
 * server restarts, the retry uploads exactly one checkpoint. Offline, the work stays enqueued with
 * no run attempts until setOnline brings the network back. awaitWhileTimeRuns advances both
 * Robolectric's main looper and the real clock, because the retry waits on elapsed time.
 */
package com.rendatix.driverapp.data.worker

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.legacy.activity.acceptedOrderScreen
import com.rendatix.driverapp.legacy.activity.setOnline
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A check-in made offline or while the server is down: the work the order screen enqueues waits, or is retried, in WorkManager (started from the manifest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class CheckpointWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun checkpointMadeWhileTheServerIsDownIsUploadedOnceWhenItIsBack() {
        val backend = server.backend()
        val orderId = backend.addOffer()
        val activity = acceptedOrderScreen(app, server, orderId)

        // Stopped only after the order screen is up, so the offer is already accepted and only the
        // check-in's upload meets the stopped server.
        server.stop()
        activity.findViewById<View>(R.id.button_check_in).performClick()
        // One counted attempt means the first run failed and the work is waiting to run again; the
        // assertion below confirms nothing reached the backend.
        awaitWhileTimeRuns { failedAttempts(app, "CheckpointWorker") == 1 }
        assertEquals(emptyList<String>(), backend.checkpoints(orderId))

        // backend still refers to the same Backend object, so the retried upload is read from the
        // record created before the stop.
        server.start()
        awaitWhileTimeRuns { backend.checkpoints(orderId).isNotEmpty() }
        // A single entry shows the retry uploaded the checkpoint once, not once per attempt.
        assertEquals(listOf("in 0"), backend.checkpoints(orderId))
    }

    @Test
    fun checkInMadeOfflineWaitsUntilTheDeviceIsBackOnline() {
        val backend = server.backend()
        val orderId = backend.addOffer()
        val activity = acceptedOrderScreen(app, server, orderId)

        setOnline(app, false)
        activity.findViewById<View>(R.id.button_check_in).performClick()
        // Waiting for ENQUEUED confirms the click created the work before the test checks that it
        // did not run.
        awaitWhileTimeRuns { WorkManager.getInstance(app).getWorkInfosByTag("CheckpointWorker").get().any { it.state == WorkInfo.State.ENQUEUED } }
        // The real sleep plus two seconds of looper time give the work a window in which it would
        // have run, had it been runnable.
        Thread.sleep(2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Zero attempts tells waiting for the network apart from failing against a stopped server,
        // which the first test counts as 1.
        assertEquals(0, failedAttempts(app, "CheckpointWorker"))
        assertEquals(emptyList<String>(), backend.checkpoints(orderId))

        setOnline(app, true)
        awaitWhileTimeRuns { backend.checkpoints(orderId).isNotEmpty() }
        assertEquals(listOf("in 0"), backend.checkpoints(orderId))
    }
}

/** The attempts WorkManager made of the tagged work that is waiting to run again. */
fun failedAttempts(app: Application, tag: String): Int =
    WorkManager.getInstance(app).getWorkInfosByTag(tag).get().filter { !it.state.isFinished }.sumOf { it.runAttemptCount }

/** The program's time runs on with the clock's (WorkManager's 30-second back-off reads the clock) until the condition holds. */
fun awaitWhileTimeRuns(timeoutMillis: Long = 60_000, condition: () -> Boolean) {
    // The deadline is measured on the real clock, so with the default 60 000 ms the loop gives up
    // after about a minute of wall time.
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // Fails the test with "timed out" once the deadline has passed and the condition still
        // does not hold.
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        // Each pass moves the main looper's clock on by 100 ms and then sleeps 100 ms of real
        // time, so both main-thread delays and work on other threads make progress. A 30-second
        // back-off, for example, passes after about 300 passes, roughly 30 seconds of wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }
}

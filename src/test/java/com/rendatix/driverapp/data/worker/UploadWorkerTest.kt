/*
 * Tests the task-list upload work in two cases. In the first, a list finished while the server is
 * down is retried and uploaded once the server returns. In the second, a list for an order that
 * belongs to another driver ends as SUCCEEDED with nothing stored. The first test checks in while
 * the server is up, so only the task upload meets the outage, and it reuses failedAttempts and
 * awaitWhileTimeRuns from the checkpoint test. The second enqueues a request built by
 * newTaskWorker directly, without going through the order screen.
 */
package com.rendatix.driverapp.data.worker

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.data.model.TaskData
import com.rendatix.driverapp.data.worker.task.newTaskWorker
import com.rendatix.driverapp.legacy.activity.acceptedOrderScreen
import com.rendatix.driverapp.legacy.activity.skipTheSignature
import com.rendatix.driverapp.legacy.activity.order.signInOnADevice
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A stop's task list, uploaded by the work the order screen enqueues, as WorkManager (started from the manifest) runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class])
class UploadWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    /**
     * Read once at construction; the tests keep using this object across server.stop and
     * server.start.
     */
    private val backend = server.backend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTaskListMadeWhileTheServerIsDownIsUploadedOnceWhenItIsBack() {
        val orderId = backend.addOffer()
        val activity = acceptedOrderScreen(app, server, orderId)
        activity.findViewById<View>(R.id.button_check_in).performClick()
        // The check-in must land first, so the outage below affects only the step that skips the
        // signature.
        idleUntil { backend.checkpoints(orderId).isNotEmpty() }

        server.stop()
        skipTheSignature(app, activity)
        // Counts only work tagged "TaskWorker", so the earlier check-in's work does not enter the
        // count.
        awaitWhileTimeRuns { failedAttempts(app, "TaskWorker") == 1 }

        server.start()
        // Waiting for the second checkpoint and then asserting a single task entry checks that the
        // retry stored each item once.
        awaitWhileTimeRuns { backend.checkpoints(orderId).size == 2 }
        assertEquals(listOf("in 0", "out 0"), backend.checkpoints(orderId))
        assertEquals(1, backend.tasks(orderId).size)
    }

    @Test
    fun anotherDriversOrderIsAFinalAnswerNotRetried() {
        signInOnADevice(app, server, backend.driver("11987654321"))
        // The order is created for a second driver, not the one signed in, so the upload targets
        // an order the signed-in driver does not hold.
        val orderId = backend.addOrder(backend.addDriver("11912345678", "Outro Motorista", "outro@exemplo.com.br"), 1, "10.00")
        val request = newTaskWorker(orderId, Gson().toJson(arrayOf(TaskData(1, false, listOf(1L), TaskData.TaskDataAck("A", "1", 2)))))

        WorkManager.getInstance(app).enqueue(request)
        // The end state is SUCCEEDED, not a retry or a failure; the assertion below shows nothing
        // was stored for that order.
        idleUntil { WorkManager.getInstance(app).getWorkInfoById(request.id).get().state == WorkInfo.State.SUCCEEDED }
        assertEquals(0, backend.tasks(orderId).size)
    }
}

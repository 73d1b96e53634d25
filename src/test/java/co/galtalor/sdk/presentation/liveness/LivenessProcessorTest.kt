/*
 * Runs the liveness processor on selfie bitmaps until it reports success and saves its frames. The
 * listener may be called off the test thread, so states go into a copy-on-write list and progress
 * is volatile. feedUntil keeps feeding one bitmap every 200 ms until a condition on the latest
 * state holds, with a 20-second limit. Stopping the processor after each test ends its work before
 * the next test.
 */
package co.galtalor.sdk.presentation.liveness

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import co.galtalor.loadRemoteConfigs
import co.galtalor.selfie
import co.galtalor.sdk.presentation.liveness.camera.processor.LivenessData
import co.galtalor.sdk.presentation.liveness.camera.processor.LivenessProcessor
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.core.DocType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class LivenessProcessorTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Written by the listener and read by the test thread; copy-on-write lets the test iterate
     * over it without locking.
     */
    private val states = CopyOnWriteArrayList<LivenessCameraState>()
    /**
     * Stays -1 until the processor first reports progress.
     */
    @Volatile
    private var progress = -1
    private val processor = InjectorUtils.provideLivenessProcessor(app, object : LivenessProcessor.Listener {
        override fun onProgressChange(progress: Int) { this@LivenessProcessorTest.progress = progress }
        override fun onStateChange(state: LivenessCameraState) { states.add(state) }
    })
    private val face = selfie()
    private val noFace = selfie(face = false)

    @After
    fun tearDown() = processor.onStopProcessing()

    @Test
    fun aSteadyFaceReachesSuccessAndALostFaceRestartsTheSearch() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        // An empty remote_configs map, so no remote value is set for this run.
        loadRemoteConfigs("""{"remote_configs":{}}""")
        // Clears frames left from earlier runs, so the file checks at the end pass only on this
        // run's saves.
        InjectorUtils.filesDirectory(app).listFiles()?.forEach { it.delete() }
        // Must run before the first execute.
        processor.setupProcessor()

        // A face first brings the processor to HOLD_STEADY; losing it sends it back to SEARCHING
        // with progress reset to 0.
        feedUntil(face) { states.last().value == Value.HOLD_STEADY }
        feedUntil(noFace) { states.last().value == Value.SEARCHING }
        assertEquals("NO_FACE_ERROR", states.last().errorType)
        assertEquals(0, progress)

        feedUntil(face) { states.last().value == Value.SUCCESS }
        val phases = states.map { it.value }
        // Only the phases after the last restart are checked; the first attempt's states come
        // before it.
        val restart = phases.lastIndexOf(Value.SEARCHING)
        assertEquals(
            listOf(Value.HOLD_STEADY, Value.NEUTRAL_CAPTURE, Value.CHALLENGE_CAPTURE, Value.SUCCESS),
            phases.subList(restart + 1, phases.size)
        )
        // Progress ends at 10, and the saved set is 8 neutral and 2 smiling frames.
        assertEquals(10, progress)
        val files = InjectorUtils.provideFilesRepository(app)
        assertTrue(files.getFiles(DocType.LIVENESS_FRAME_SERIOUS, 8).all { it.exists() })
        assertTrue(files.getFiles(DocType.LIVENESS_FRAME_SMILE, 2).all { it.exists() })
    }

    private fun feedUntil(bitmap: Bitmap, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // The isEmpty check keeps states.last() from throwing before the first state arrives.
        while (states.isEmpty() || !condition()) {
            check(System.currentTimeMillis() < end) { "timed out in ${states.map { it.value }}" }
            // Each call gets the same three-value sensor reading; runBlocking waits for execute to
            // return before the pause.
            runBlocking { processor.execute(LivenessData(bitmap, floatArrayOf(0f, 0.2f, 9.8f))) }
            Thread.sleep(200)
        }
    }
}

/*
 * Runs the selfie capture screen. The CameraView feeds frames, at most one per 200 ms, which are
 * turned into upright bitmaps. Each bitmap goes to the LivenessProcessor together with the latest
 * accelerometer reading. The processor answers through onStateChange and onProgressChange, which
 * update the message and progress bar on the main thread. onResume and onPause pair up the sensor
 * listener, the processor's setup and stop, and the fallback timer, so each resume starts all
 * three afresh.
 */
package co.galtalor.sdk.presentation.liveness.camera.views

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import co.galtalor.sdk.core.SdkConfig
import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.sdk.presentation.liveness.camera.processor.LivenessData
import co.galtalor.sdk.presentation.liveness.camera.processor.LivenessProcessor
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value
import co.galtalor.sdk.presentation.liveness.preview.views.LivenessPreviewActivity
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking

/**
 * The selfie (liveness) camera: front-camera frames, with the accelerometer's reading, go to the
 * liveness processor, whose phases the screen tells the user; when the host enabled the fallback,
 * a face still not held steady after FALLBACK_DELAY_MILLIS is no longer asked for. On success the
 * selfie preview opens, and an accepted selfie ends the screen with RESULT_OK.
 */
class LivenessActivity : GaltalorSdkActivity(), LivenessProcessor.Listener, SensorEventListener {
    private lateinit var processor: LivenessProcessor
    private lateinit var message: TextView
    private lateinit var progress: ProgressBar
    /**
     * Lazy, so the system service is fetched only once the activity can provide it.
     */
    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This single Runnable instance is what removeCallbacks cancels, so it must stay the same
     * object that postDelayed was given.
     */
    private val enableFallback = Runnable { processor.toggleFallback(true) }
    /**
     * Written by the sensor callback and read when a frame is processed; volatile makes the newest
     * array visible to the frame reader. It stays null on a device without an accelerometer.
     */
    @Volatile
    private var acceleration: FloatArray? = null
    /**
     * Time of the last frame that was let through; toUprightBitmap compares each new frame's time
     * against it.
     */
    private var lastFrameTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.galtalor_activity_liveness)
        message = findViewById(R.id.galtalorLivenessMessage)
        progress = findViewById(R.id.galtalorLivenessProgress)
        // The processor gets this activity as its listener, so its callbacks land in onStateChange
        // and onProgressChange.
        processor = InjectorUtils.provideLivenessProcessor(this, this)
        findViewById<CameraView>(R.id.galtalorLivenessCamera).apply {
            // Binding the camera to this lifecycle opens and closes it together with the activity.
            setLifecycleOwner(this@LivenessActivity)
            // runBlocking holds the frame callback until the processor is done with the frame, so
            // frames are processed one at a time. Frames that convert to null never reach the
            // processor.
            addFrameProcessor { frame ->
                frame.toUprightBitmap()?.let { runBlocking { processor.execute(LivenessData(it, acceleration)) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without an accelerometer no listener is registered, and frames carry a null reading.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
        // Set up again on every resume, matching onStopProcessing in onPause.
        processor.setupProcessor()
        // The 15 s countdown restarts on each resume. If it runs out before HOLD_STEADY is
        // reached, the processor is switched to fallback.
        if (SdkConfig.livenessFallbackEnabled) handler.postDelayed(enableFallback, FALLBACK_DELAY_MILLIS)
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        // Cancelled on pause, so fallback cannot switch on while the screen is hidden.
        handler.removeCallbacks(enableFallback)
        processor.onStopProcessing()
        super.onPause()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Copied so the stored reading cannot change if the event's array is reused for later
        // events.
        acceleration = event.values.clone()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onProgressChange(progress: Int) {
        // runOnUiThread, because the processor may call from whatever thread it runs on.
        runOnUiThread { this.progress.progress = progress }
    }

    override fun onStateChange(state: LivenessCameraState) {
        runOnUiThread {
            // An error type with its own message wins; otherwise the phase's message is shown.
            // Types without an entry, such as NON_SMILING_ERROR, fall back to the phase message.
            // getValue cannot fail, because every Value name is in MESSAGES.
            message.setText(MESSAGES[state.errorType] ?: MESSAGES.getValue(state.value.name))
            when (state.value) {
                // Reaching HOLD_STEADY cancels the pending fallback, so fallback is not switched
                // on once a face is held steady.
                Value.HOLD_STEADY -> handler.removeCallbacks(enableFallback)
                // SUCCESS opens the preview; this activity stays below it to receive its result.
                Value.SUCCESS -> startActivityForResult(LivenessPreviewActivity.getIntent(this), PREVIEW_REQUEST)
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled preview, leaves this screen open.
        if (requestCode == PREVIEW_REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /** The frame as an upright bitmap; at most one frame each FRAME_INTERVAL_MILLIS. */
    private fun Frame.toUprightBitmap(): Bitmap? {
        // Only NV21 frames backed by a byte array are converted; any other frame is skipped.
        if (dataClass != ByteArray::class.java || format != ImageFormat.NV21) return null
        // Throttle example: frames at 0, 150 and 210 ms give bitmaps for 0 and 210. The 150 frame
        // is dropped and does not update lastFrameTime.
        if (time - lastFrameTime < FRAME_INTERVAL_MILLIS) return null
        lastFrameTime = time
        // BitmapFactory cannot read NV21 directly, so the frame is compressed to a quality-90 JPEG
        // and decoded back. A failed decode drops the frame.
        val jpeg = ByteArrayOutputStream()
        YuvImage(getData<ByteArray>(), ImageFormat.NV21, size.width, size.height, null)
            .compressToJpeg(Rect(0, 0, size.width, size.height), JPEG_QUALITY, jpeg)
        val bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()) ?: return null
        // Frames that are already upright are returned as decoded, skipping a copy.
        if (rotationToUser == 0) return bitmap
        val rotation = Matrix().apply { postRotate(rotationToUser.toFloat()) }
        // A rotation of 90 or 270 degrees swaps width and height, e.g. 640×480 becomes 480×640;
        // filtering is on.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, rotation, true)
    }

    companion object {
        private const val PREVIEW_REQUEST = 51
        private const val JPEG_QUALITY = 90
        private const val FRAME_INTERVAL_MILLIS = 200L
        private const val FALLBACK_DELAY_MILLIS = 15_000L
        /**
         * Keyed by both phase names and error types, so onStateChange finds either with a single
         * lookup.
         */
        private val MESSAGES = mapOf(
            Value.PREPARING.name to R.string.galtalor_liveness_preparing,
            Value.SEARCHING.name to R.string.galtalor_liveness_searching,
            Value.HOLD_STEADY.name to R.string.galtalor_liveness_hold_steady,
            Value.NEUTRAL_CAPTURE.name to R.string.galtalor_liveness_neutral,
            Value.CHALLENGE_CAPTURE.name to R.string.galtalor_liveness_challenge,
            Value.SUCCESS.name to R.string.galtalor_liveness_success,
            "NO_FACE_ERROR" to R.string.galtalor_liveness_no_face,
            "MULTIPLE_FACES_ERROR" to R.string.galtalor_liveness_multiple_faces,
            "FACE_TOO_FAR_ERROR" to R.string.galtalor_liveness_too_far,
            "MOVEMENT_ERROR" to R.string.galtalor_liveness_movement,
        )

        fun getIntent(context: Context): Intent = Intent(context, LivenessActivity::class.java)
    }
}

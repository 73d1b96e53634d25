/*
 * Runs a staged face-liveness capture: frames come in through a conflated channel, and a polling
 * loop passes them one at a time to the pipeline mapped to the current state. Pipelines report
 * back through onSuccess and onFailure. Each success moves the state forward through PREPARING,
 * SEARCHING, HOLD_STEADY, NEUTRAL_CAPTURE and CHALLENGE_CAPTURE to SUCCESS, and a failure drops
 * back to SEARCHING; the Listener is told of every state and progress change. The capture stages
 * save the bitmap of the latest frame together with the stored face bounding box. setupProcessor
 * attaches the face detector plugins and then starts the loop, and fallback mode sends every state
 * to a sensor-only pipeline and delays each save.
 */
package co.galtalor.sdk.presentation.liveness.camera.processor

import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.domain.entities.Result
import co.galtalor.sdk.domain.processor.GaltalorPipeline
import co.galtalor.sdk.domain.processor.GaltalorPipelineImpl
import co.galtalor.sdk.domain.processor.GaltalorPipelineListener
import co.galtalor.sdk.domain.usecases.GetLivenessDataUseCase
import co.galtalor.sdk.domain.usecases.SaveLivenessDataUseCase
import co.galtalor.sdk.domain.usecases.SaveLivenessFileUseCase
import co.galtalor.sdk.presentation.liveness.camera.plugins.FaceDetectorPlugin
import co.galtalor.sdk.presentation.liveness.camera.plugins.LivenessFaceDetector
import co.galtalor.sdk.presentation.liveness.camera.plugins.SensorPlugin
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value.CHALLENGE_CAPTURE
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value.HOLD_STEADY
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value.NEUTRAL_CAPTURE
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value.PREPARING
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value.SEARCHING
import co.galtalor.sdk.presentation.liveness.camera.viewmodels.LivenessCameraState.Value.SUCCESS
import co.galtalor.toolkit.R

import com.google.mlkit.vision.face.FaceDetector

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class LivenessProcessor(
    private val listener: Listener,
    private val saveLivenessFileUseCase: SaveLivenessFileUseCase,
    private val saveLivenessDataUseCase: SaveLivenessDataUseCase,
    private val getLivenessDataUseCase: GetLivenessDataUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : GaltalorPipelineListener, CoroutineScope {
    /**
     * Routes each frame by currentState; the loop reads this map for every frame, so
     * toggleFallback and setPipelines take effect from the next frame on. SUCCESS has no entry, so
     * a frame received in that state is taken from the channel but not run.
     */
    private var pipelines = mutableMapOf<LivenessCameraState.Value, GaltalorPipeline<LivenessData>>()

    /**
     * Each pipeline gets this processor as its listener, which is how onSuccess and onFailure are
     * reached.
     */
    private var pipeline = GaltalorPipelineImpl<LivenessData>(this)
    private var challengePipeline = GaltalorPipelineImpl<LivenessData>(this)
    private var fallbackPipeline = GaltalorPipelineImpl<LivenessData>(this)

    private var currentState: LivenessCameraState.Value = LivenessCameraState.Value.PREPARING

    /**
     * Set by the loop before a frame is handed over and cleared by the callbacks or a finished
     * save, keeping at most one frame in flight through the channel.
     */
    private var processing = false
    private var startedProcessing = false
    private var fallbackEnabled = false

    /**
     * Both counters serve as the file index for the next save and sum to the reported progress,
     * which tops out at 8 neutral plus 2 challenge, that is 10.
     */
    private var challengePicturesTaken = 0
    private var neutralPicturesTaken = 0
    /**
     * Wall-clock-independent milliseconds taken on entering HOLD_STEADY; -1 means no hold is being
     * timed.
     */
    private var holdSteadyStartTime: Long = -1

    /**
     * Its moving average acceleration is copied into challengeSensorPlugin when capture switches
     * from neutral to challenge.
     */
    private val neutralFaceSensorPlugin: SensorPlugin = SensorPlugin(pipeline)

    private val challengeSensorPlugin: SensorPlugin = SensorPlugin(
        challengePipeline,
    )

    private var livenessJob: Job? = null

    private lateinit var faceDetector: FaceDetector

    /**
     * Both save methods read the bitmap from here, which may belong to a newer frame than the one
     * the pipeline judged.
     */
    private var lastInput: LivenessData? = null

    /**
     * Conflated: only the newest unread frame is kept, so send never suspends and frames that
     * arrive while one is in flight replace each other.
     */
    private val channel = Channel<LivenessData>(Channel.CONFLATED)

    /**
     * Only sensor plugins are attached here; face detector plugins are added later by
     * setupProcessor.
     */
    init {
        pipeline.addPlugin(neutralFaceSensorPlugin)
        challengePipeline.addPlugin(challengeSensorPlugin)

        pipelines[PREPARING] = pipeline
        pipelines[SEARCHING] = pipeline
        pipelines[HOLD_STEADY] = pipeline
        pipelines[NEUTRAL_CAPTURE] = pipeline
        pipelines[CHALLENGE_CAPTURE] = challengePipeline
    }

    /**
     * Turns fallback off, zeroes the counters, progress and in-flight flag, and announces
     * PREPARING.
     */
    fun reset() {
        toggleFallback(false)
        clearState()
        listener.onProgressChange(0)
        currentState = PREPARING
        listener.onStateChange(LivenessCameraState(PREPARING))
    }

    /**
     * Runs on Dispatchers.Default because the scope's context is empty. The detector plugins are
     * built only if no detector is set yet, so calling setFaceDetector first skips them.
     */
    fun setupProcessor() {
        setupFallbackPipeline()

        launch {
            if (!::faceDetector.isInitialized) {
                faceDetector = LivenessFaceDetector.getInstance()

                pipeline.addPlugin(
                    FaceDetectorPlugin(
                        faceDetector,
                        saveLivenessDataUseCase,
                        pipeline,
                    ),
                )

                val challengeFaceDetectorPlugin = FaceDetectorPlugin(
                    faceDetector,
                    saveLivenessDataUseCase,
                    challengePipeline,
                )
                // The challenge detector demands a smile; onFailure treats "NON_SMILING_ERROR" by
                // releasing the frame without losing progress.
                challengeFaceDetectorPlugin.hasToBeSmiling(true)
                challengePipeline.addPlugin(challengeFaceDetectorPlugin)
            }

            GaltalorLogger.log("Liveness Camera", R.string.galtalor_sdk_debug_liveness_is_ready)

            onStartProcessing()
        }
    }

    /**
     * Does nothing while already started; otherwise it cancels any earlier loop before launching a
     * new one.
     */
    fun onStartProcessing() {
        if (startedProcessing) {
            return
        }

        startedProcessing = true
        currentState = PREPARING

        livenessJob?.cancel()
        livenessJob = launch {
            while (true) {
                // The loop polls rather than suspending on receive, so it spins while the channel
                // is empty or a frame is in flight; processing is cleared only by onSuccess,
                // onFailure, clearState or a finished save, so a pipeline that never reports back
                // stalls every later frame.
                if (!channel.isEmpty) {
                    if (processing) {
                        continue
                    }

                    processing = true

                    // receive does not suspend here, since the channel was just seen non-empty and
                    // this loop is its only reader.
                    pipelines[currentState]?.execute(channel.receive())
                }

                // The loop's check for cancellation on every pass, including passes where the
                // channel is empty.
                ensureActive()
            }
        }

        listener.onStateChange(LivenessCameraState(currentState))
    }

    /**
     * Cancels only the loop; save coroutines already launched keep running, and reset then zeroes
     * the counters and state.
     */
    fun onStopProcessing() {
        livenessJob?.cancel()
        livenessJob = null
        startedProcessing = false
        processing = false

        reset()
    }

    /**
     * Records the frame for the save methods before queuing it, so lastInput is always at least as
     * new as the queued frame.
     */
    suspend fun execute(inputData: LivenessData) {
        lastInput = inputData
        channel.send(inputData)
    }

    /**
     * One success moves forward at most one state. For example, three successes starting from
     * PREPARING lead to HOLD_STEADY, and the third one also starts the hold timer.
     */
    override fun onSuccess() {
        when (currentState) {
            PREPARING, SEARCHING -> {
                currentState =
                    if (currentState == PREPARING) SEARCHING else HOLD_STEADY

                listener.onStateChange(LivenessCameraState(currentState))

                if (currentState == HOLD_STEADY) {
                    holdSteadyStartTime = System.nanoTime() / 1_000_000
                }
            }

            HOLD_STEADY -> {
                // Example: the hold begins at 10 000 ms; a success at 12 001 ms gives 2001 > 2000
                // and moves to NEUTRAL_CAPTURE, while a success at exactly 12 000 ms stays in
                // HOLD_STEADY.
                if (heldEnough()) {
                    currentState = NEUTRAL_CAPTURE
                    listener.onStateChange(LivenessCameraState(currentState))
                    holdSteadyStartTime = -1
                }
            }

            NEUTRAL_CAPTURE -> {
                // Successes with the count from 0 to 7 each save a picture, using indices 0 to 7;
                // the next success, with the count at 8, saves nothing and switches to the
                // challenge stage.
                if (neutralPicturesTaken == 8) {
                    currentState = CHALLENGE_CAPTURE
                    listener.onStateChange(LivenessCameraState(currentState))
                    // Seeds the challenge sensor with the acceleration baseline gathered during
                    // neutral capture.
                    updateChallengeSensorWithLastNeutralSensorMovingAverageAcceleration()
                } else {
                    // The save runs in its own coroutine and processing stays set until it
                    // finishes, so the next frame is judged only after this save; with fallback
                    // on, the delay before saving lengthens that wait.
                    launch(ioDispatcher) {
                        try {
                            saveNeutralPicture()
                        } finally {
                            processing = false
                        }
                    }
                    return
                }
            }

            CHALLENGE_CAPTURE -> {
                // Same scheme as neutral capture: two saves with indices 0 and 1, then the third
                // success reaches SUCCESS.
                if (challengePicturesTaken == 2) {
                    currentState = SUCCESS
                    listener.onStateChange(LivenessCameraState(currentState))
                } else {
                    launch(ioDispatcher) {
                        try {
                            saveChallengePicture()
                        } finally {
                            processing = false
                        }
                    }
                    return
                }
            }

            else -> {
                // Reached for SUCCESS, since no pipeline is mapped to that state.
                throw IllegalArgumentException("Invalid state: ${currentState.name}")
            }
        }

        // Reached after the when branches that do not start a save, releasing the polling loop
        // for the next frame.
        processing = false
    }

    /**
     * In PREPARING, a missing detector or a null bitmap releases the frame, and every other
     * failure type counts as a success. In later states, any type other than a missing smile
     * restarts from SEARCHING, passes the type on to the listener and discards saved progress.
     */
    override fun onFailure(type: String) {
        when (currentState) {
            PREPARING -> {
                if (arrayOf("NO_FACE_DETECTOR", "NULL_BITMAP").contains(type)) {
                    clearState()
                } else {
                    onSuccess()
                }
            }

            else -> {
                if (type == "NON_SMILING_ERROR") {
                    processing = false
                    return
                }

                clearState()
                currentState = SEARCHING
                listener.onProgressChange(0)
                listener.onStateChange(LivenessCameraState(SEARCHING, type))
            }
        }
    }

    /**
     * Zeroing processing here also frees the loop for the next frame.
     */
    private fun clearState() {
        neutralPicturesTaken = 0
        challengePicturesTaken = 0
        processing = false
    }

    /**
     * Used by the save methods when lastInput has no bitmap, so the reset carries no failure type.
     */
    private fun onFailure() {
        when (currentState) {
            PREPARING -> {
                onSuccess()
            }

            else -> {
                clearState()
                currentState = SEARCHING
                listener.onProgressChange(0)
                listener.onStateChange(LivenessCameraState(SEARCHING))
            }
        }
    }

    /**
     * The count is post-incremented, so the first save uses index 0 and leaves the count at 1. The
     * bounding box is null whenever the data lookup does not succeed.
     */
    suspend fun saveChallengePicture() {
        if (fallbackEnabled) {
            delay(FALLBACK_CHALLENGE_DELAY)
        }

        val bitmap = lastInput?.bitmap
        if (bitmap == null) {
            onFailure()
            return
        }

        val getLivenessDataUseCaseResult = getLivenessDataUseCase.invoke()
        val livenessFaceData =
            if (getLivenessDataUseCaseResult is Result.Success) {
                getLivenessDataUseCaseResult.data.boundingBox
            } else {
                null
            }

        // Passes false where saveNeutralPicture passes true; that flag is the only argument that
        // tells the two kinds of save apart.
        saveLivenessFileUseCase.invoke(
            bitmap,
            false,
            challengePicturesTaken++,
            livenessFaceData,
        )
        updateProgress()
    }

    suspend fun saveNeutralPicture() {
        if (fallbackEnabled) {
            delay(FALLBACK_NEUTRAL_DELAY)
        }

        val bitmap = lastInput?.bitmap
        if (bitmap == null) {
            onFailure()
            return
        }

        val getLivenessDataUseCaseResult = getLivenessDataUseCase.invoke()
        val livenessFaceData =
            if (getLivenessDataUseCaseResult is Result.Success) {
                getLivenessDataUseCaseResult.data.boundingBox
            } else {
                null
            }

        saveLivenessFileUseCase.invoke(
            bitmap,
            true,
            neutralPicturesTaken++,
            livenessFaceData,
        )
        updateProgress()
    }

    /**
     * Read after each save's increment, so after the first neutral save it reports 1.
     */
    private fun updateProgress() {
        listener.onProgressChange(neutralPicturesTaken + challengePicturesTaken)
    }

    /**
     * Adds one more sensor plugin, flagged true, on every call.
     */
    private fun setupFallbackPipeline() {
        fallbackPipeline.addPlugin(SensorPlugin(fallbackPipeline, true))
    }

    private fun heldEnough(): Boolean {
        val currentTime = System.nanoTime() / 1_000_000

        // Strictly greater than, so a hold of exactly 2000 ms is not yet enough.
        return (currentTime - holdSteadyStartTime) > HOLD_STEADY_MILLIS
    }

    private fun updateChallengeSensorWithLastNeutralSensorMovingAverageAcceleration() {
        val neutralCaptureSensorAcceleration =
            neutralFaceSensorPlugin.movingAverageAcceleration
        challengeSensorPlugin.updateMovingAverageAcceleration(neutralCaptureSensorAcceleration)
    }

    /**
     * Enabled mode maps every state, challenge included, to the single fallback pipeline; disabled
     * mode restores the default mapping set in init.
     */
    fun toggleFallback(enabled: Boolean) {
        fallbackEnabled = enabled
        if (enabled) {
            pipelines[PREPARING] = fallbackPipeline
            pipelines[SEARCHING] = fallbackPipeline
            pipelines[HOLD_STEADY] = fallbackPipeline
            pipelines[NEUTRAL_CAPTURE] = fallbackPipeline
            pipelines[CHALLENGE_CAPTURE] = fallbackPipeline
        } else {
            pipelines[PREPARING] = pipeline
            pipelines[SEARCHING] = pipeline
            pipelines[HOLD_STEADY] = pipeline
            pipelines[NEUTRAL_CAPTURE] = pipeline
            pipelines[CHALLENGE_CAPTURE] = challengePipeline
        }
    }

    /**
     * No Job and no dispatcher, so launch runs on Dispatchers.Default and its coroutines have no
     * parent; only livenessJob is ever cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext

    interface Listener {
        fun onProgressChange(progress: Int)
        fun onStateChange(state: LivenessCameraState)
    }

    /**
     * The sensor plugins built at construction stay attached to the pipelines they were first
     * given, so the acceleration handoff still reads the original neutral pipeline's sensor.
     */
    fun setPipelines(
        pipeline: GaltalorPipelineImpl<LivenessData>,
        challengePipeline: GaltalorPipelineImpl<LivenessData>,
        fallbackPipeline: GaltalorPipelineImpl<LivenessData>,
    ) {
        this.pipeline = pipeline
        this.challengePipeline = challengePipeline
        this.fallbackPipeline = fallbackPipeline
        // Also update the internal map so 'execute' uses these new ones
        pipelines[PREPARING] = pipeline
        pipelines[SEARCHING] = pipeline
        pipelines[HOLD_STEADY] = pipeline
        pipelines[NEUTRAL_CAPTURE] = pipeline
        pipelines[CHALLENGE_CAPTURE] = challengePipeline
    }

    fun setFaceDetector(faceDetector: FaceDetector) {
        this.faceDetector = faceDetector
    }

    /**
     * Skips both the channel and the processing flag and runs the pipeline on the caller's thread.
     */
    fun executeWithoutChannel(inputData: LivenessData) {
        this.lastInput = inputData
        // Execute directly on current pipeline without waiting on channel
        pipelines[currentState]?.execute(inputData)
    }

    companion object {
        /**
         * Delays in milliseconds before a save while fallback is enabled.
         */
        const val FALLBACK_NEUTRAL_DELAY = 250L
        const val FALLBACK_CHALLENGE_DELAY = 1500L
        const val HOLD_STEADY_MILLIS = 2000
    }
}

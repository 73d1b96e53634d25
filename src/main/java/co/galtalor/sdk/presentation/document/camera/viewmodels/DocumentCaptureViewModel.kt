/*
 * Drives document capture: a polling coroutine hands the latest camera frame to a
 * DocumentCaptureProcessor every half second, and the processor's Listener callbacks are
 * republished as LiveData for the UI. Callers supply frames and the document type, bracket the
 * loop with onStart and onStop, and save the final bitmap with savePicture. A timer started by
 * resetFallbackStatus switches to fallback mode once the remote trigger time passes and the remote
 * fallback flag is on.
 */
package co.galtalor.sdk.presentation.document.camera.viewmodels

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.domain.usecases.SaveFileUseCase
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureData
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureProcessor
import co.galtalor.toolkit.core.DocType

import data.RemoteConfigsProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.opencv.core.Mat

class DocumentCaptureViewModel(
    private val saveFileUseCase: SaveFileUseCase
) : ViewModel(), DocumentCaptureProcessor.Listener {

    private var docType: DocType? = null
    private var processor: DocumentCaptureProcessor? = null
    private var currentImageFrame: Mat? = null
    private var processingJob: Job? = null
    /**
     * Once checkFallbackStatus sets this true, nothing in this class sets it back to false.
     */
    private var fallbackEnabled: Boolean = false
    /**
     * Fallback timer start, in milliseconds derived from System.nanoTime; only resetFallbackStatus
     * sets it, and only while fallback is off.
     */
    private var startTimeInMillis = -1L

    private val _state = MutableLiveData<DocumentCaptureState>()
    val state: LiveData<DocumentCaptureState>
        get() = _state

    val isFallbackEnabled
        get() = fallbackEnabled

    fun onStart() {
        // The processor is created once and reused across stop/start, and its starting state
        // depends on whether fallback already fired.
        if (processor == null) {
            processor = getProcessor(this)
        }
        if (fallbackEnabled) {
            processor?.onStartProcessing(DocumentCaptureState(DocumentCaptureState.Value.FALLBACK))
        } else {
            processor?.onStartProcessing(DocumentCaptureState(DocumentCaptureState.Value.CHECKING_QUALITY))
        }
        processingJob = launchProcessingJob()
    }

    fun onStop() {
        processingJob?.cancel()
        processingJob = null
        processor?.onStopProcessing()
        processor?.reset()
    }

    /**
     * Like onStop but skips onStopProcessing: the loop ends and the processor is reset.
     */
    fun clearStatus() {
        processingJob?.cancel()
        processingJob = null
        processor?.reset()
    }

    /**
     * Only the newest frame is kept, so frames replaced between ticks are never processed.
     */
    fun updateImageFrame(imageFrame: Mat) {
        this.currentImageFrame = imageFrame
    }

    fun savePicture(picture: Bitmap) {
        if (fallbackEnabled) {
            savePictureForFallback(picture)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    saveFileUseCase.execute(picture, docType!!)
                    processor?.onSuccess()
                } catch (e: Exception) {
                    // A failed save resets the processor instead of posting an error state.
                    processor?.reset()
                }
            }
        }
    }

    private fun savePictureForFallback(picture: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                saveFileUseCase.execute(picture, docType!!)
                _state.postValue(DocumentCaptureState(DocumentCaptureState.Value.SUCCESS))
            } catch (e: Exception) {
                GaltalorLogger.log("DocumentCaptureViewModel", "error while savingPictureForFallback")
            }
        }
    }

    /**
     * Called from background coroutines, hence postValue; states posted before the main thread
     * runs collapse to the last one.
     */
    override fun onStateChange(state: DocumentCaptureState) {
        _state.postValue(state)
    }

    fun resetFallbackStatus() {
        if (!fallbackEnabled) {
            startTimeInMillis = System.nanoTime() / NANO_TO_MILLI_DIVISOR
        }
    }

    fun setDocType(docType: DocType?) {
        this.docType = docType
    }

    // Feeds the latest frame to the processor periodically until the job is cancelled
    fun launchProcessingJob() = GlobalScope.launch {
        // Runs on GlobalScope, so only onStop and clearStatus end it; the first check waits one
        // PROCESSING_JOB_DELAY.
        delay(PROCESSING_JOB_DELAY)
        while (true) {
            checkFallbackStatus()
            processor?.let { it.execute(getCurrentDataForProcessor()) }
            delay(PROCESSING_JOB_DELAY)
        }
    }

    fun getProcessor(listener: DocumentCaptureProcessor.Listener): DocumentCaptureProcessor {
        return DocumentCaptureProcessor(listener)
    }

    private fun getCurrentDataForProcessor(): DocumentCaptureData {
        return DocumentCaptureData(currentImageFrame)
    }

    private fun checkFallbackStatus() {
        val shouldFallback = shouldTriggerFallback()
        if (RemoteConfigsProvider.getDocumentFallback() && shouldFallback) {
            fallbackEnabled = true
            processor?.toggleFallback(true)
        }
    }

    private fun shouldTriggerFallback(): Boolean {
        // Example: a 10 second trigger time gives 10000 ms, so with 500 ms ticks fallback fires
        // about 20 checks after resetFallbackStatus.
        return System.nanoTime() / NANO_TO_MILLI_DIVISOR - startTimeInMillis >= MILLIS_TO_TRIGGER_FALLBACK
    }

    companion object {
        const val PROCESSING_JOB_DELAY = 500L
        /**
         * Read once when the companion object initialises, so later remote config changes are not
         * seen.
         */
        private val MILLIS_TO_TRIGGER_FALLBACK = RemoteConfigsProvider.getFallbackTriggerTime() * 1000
        private const val NANO_TO_MILLI_DIVISOR = 1000000
    }

}

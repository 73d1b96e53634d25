/*
 * Backs a document preview screen. It loads the captured bitmap for a DocType into LiveData, runs
 * the image quality plugin on that bitmap, and uploads the resulting metrics. Quality failures
 * arrive through the GaltalorPluginListener callbacks and become Unit signals on five warning
 * streams. checkQualityImagePreview must run before registerQualityMetrics, because it is the only
 * place that fills imageQualityMetrics; until then, the upload does nothing.
 */
package co.galtalor.sdk.presentation.document.preview.viewmodels

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.galtalor.network.APIService
import co.galtalor.sdk.core.ImageQualityMetrics
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.sdk.domain.processor.GaltalorPluginListener
import co.galtalor.sdk.domain.usecases.GetBitmapUseCase
import co.galtalor.sdk.metrics.data.OpenCVQualityIndicators
import co.galtalor.sdk.metrics.data.OpenCVQualityPayload
import co.galtalor.sdk.metrics.data.api.OpenCVQualityEndpoints
import co.galtalor.sdk.metrics.events.GaltalorEventsManager
import co.galtalor.sdk.presentation.document.camera.plugins.DocumentCaptureNativeBridge
import co.galtalor.sdk.presentation.document.camera.plugins.ImageQualityPlugin
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureData
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.core.GeneralMetrics

import com.google.gson.GsonBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DocumentPreviewViewModel(
    private val getBitmapUseCase: GetBitmapUseCase
): ViewModel(), GaltalorPluginListener {
    /**
     * Built on first use, so the plugin is only created once checkQualityImagePreview runs. The
     * view model passes itself as listener, which lets the plugin report through onSuccess and
     * onFailure.
     */
    private val imageQualityPlugin: ImageQualityPlugin by lazy {
        ImageQualityPlugin(DocumentCaptureNativeBridge, this)
    }
    /**
     * Set only by checkQualityImagePreview and read by registerQualityMetrics. It stays null, and
     * uploads are skipped, until a quality check has run.
     */
    private var imageQualityMetrics: ImageQualityMetrics? = null
    private val documentBitmap: MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * Warning streams carry Unit because only the arrival of a value matters. LiveData keeps the
     * last value, so an observer that attaches later still receives the latest warning.
     */
    private val positionWarn: MutableLiveData<Unit> = MutableLiveData()
    private val brightnessWarn: MutableLiveData<Unit> = MutableLiveData()
    private val darknessWarn: MutableLiveData<Unit> = MutableLiveData()
    private val sharpnessWarn: MutableLiveData<Unit> = MutableLiveData()
    private val reflectionWarn: MutableLiveData<Unit> = MutableLiveData()

    val documentBitmapObserver: LiveData<Bitmap> = documentBitmap
    val positionWarnObserver = positionWarn
    val brightnessWarnObserver = brightnessWarn
    val darknessWarnObserver = darknessWarn
    val sharpnessWarnObserver = sharpnessWarn
    val reflectionWarnObserver = reflectionWarn

    /**
     * Publishes the bitmap for the given type. A null type publishes null, so observers can clear
     * the preview. viewModelScope runs on the main thread, which is why the null branch can set
     * the value directly.
     */
    fun loadImage(docType: DocType?) {
        viewModelScope.launch {
            docType?.let { dt ->
                documentBitmap.postValue(getBitmapUseCase.execute(dt))
            } ?: run {
                documentBitmap.value = null
            }
        }
    }

    /**
     * Runs the quality checks on the bitmap for the given type and stores their metrics; it does
     * nothing for a null type. The plugin is executed before its metrics are read, and both calls
     * wrap the same Mat, so the metrics reflect the run just made.
     */
    fun checkQualityImagePreview(docType: DocType?) {
        docType?.let { dt ->
            var bitmap = getBitmapUseCase.execute(dt)
            val mat = Mat(bitmap.width, bitmap.height, CvType.CV_8UC4)
            // Copies the bitmap pixels into the four-channel 8-bit Mat that the plugin consumes.
            Utils.bitmapToMat(bitmap, mat)
            imageQualityPlugin.execute(DocumentCaptureData(mat))
            imageQualityMetrics = imageQualityPlugin.getQualityMetrics(DocumentCaptureData(mat))
        }
    }

    /**
     * Sends the stored metrics to the backend on the IO dispatcher. It returns without doing
     * anything if no quality check has stored metrics yet.
     */
    fun registerQualityMetrics() {
        imageQualityMetrics?.let { imgQualityMetrics ->
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // A Retrofit client is built on every call from the shared base URL and OkHttp
                    // client, with Gson turning the payload into JSON.
                    val endpoints = Retrofit.Builder()
                        .baseUrl(GaltalorApiClient.baseUrl)
                        .client(APIService.buildOkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                        .build()
                        .create(OpenCVQualityEndpoints::class.java)
                    // Each ImageQualityMetrics field is copied one to one into the OpenCV
                    // indicators. Technical data falls back to a GeneralMetrics of eight empty
                    // strings, and the session id falls back to the text "not found" when the
                    // events manager has none.
                    endpoints.registerOpenCVInfos(
                        GaltalorEventsManager.getGeneralMetricsAsStringifiedJson(),
                        OpenCVQualityPayload(
                            technicalData = GaltalorEventsManager.getGeneralMetrics()?.metrics ?: GeneralMetrics("","","","","", "", "", ""),
                            opencvData = OpenCVQualityIndicators(
                                sizeValidation = imgQualityMetrics.qMetricsOk,
                                mainFlags = imgQualityMetrics.qMetricFlags,
                                imageSizeCols = imgQualityMetrics.qMetricImageCols,
                                imageSizeRows = imgQualityMetrics.qMetricImageRows,
                                statsNLockedCalls =  imgQualityMetrics.qMetricNLockedCalls,
                                statsNZeroImages =  imgQualityMetrics.qMetricNZeroImages,
                                statsNFrames =  imgQualityMetrics.qMetricNFrames,
                                statsNFramesOk =  imgQualityMetrics.qMetricNFramesOk,
                                statsNMaFramesOk =  imgQualityMetrics.qMetricNMaFramesOk,
                                timesFirstTFrame =  imgQualityMetrics.qMetricFirstTFrame,
                                timesLastTFrame =  imgQualityMetrics.qMetricLastTFrame,
                                cutTop =  imgQualityMetrics.qMetricTop,
                                cutBottom =  imgQualityMetrics.qMetricBottom,
                                cutLeft =  imgQualityMetrics.qMetricLeft,
                                cutRight =  imgQualityMetrics.qMetricRight,
                                rectangleTlCornerX =  imgQualityMetrics.qMetricTlCornerX,
                                rectangleTlCornerY =  imgQualityMetrics.qMetricTlCornerY,
                                rectangleBrCornerX =  imgQualityMetrics.qMetricBrCornerX,
                                rectangleBrCornerY =  imgQualityMetrics.qMetricBrCornerY,
                                geomImageMargins =  imgQualityMetrics.qConfigGeomImageMargins,
                                geomImageMinSize =  imgQualityMetrics.qConfigGeomImageMinSize,
                                geomDocMeanRatio =  imgQualityMetrics.qConfigGeomDocMeanRatio,
                                geomDocMaxDelta =  imgQualityMetrics.qConfigGeomDocMaxDelta,
                                geomDocMarginsExclude =  imgQualityMetrics.qConfigGeomDocMarginsExclude,
                                reflexThreshold =  imgQualityMetrics.qConfigReflexThreshold,
                                reflexMinArea =  imgQualityMetrics.qConfigReflexMinArea,
                                lightMinMeanThreshold =  imgQualityMetrics.qConfigLightMinMeanThreshold,
                                lightMaxMeanThreshold =  imgQualityMetrics.qConfigLightMaxMeanThreshold,
                                sharpThreshold =  imgQualityMetrics.qConfigSharpThreshold,
                                scale =  imgQualityMetrics.qMetricScale,
                                iLightness =  imgQualityMetrics.qMetricILightness,
                                iSharpness =  imgQualityMetrics.qMetricISharpness,
                                iReflection =  imgQualityMetrics.qMetricIReflection,
                                mLightness =  imgQualityMetrics.qMetricMLightness,
                                mSharpness =  imgQualityMetrics.qMetricMSharpness,
                                mReflection =  imgQualityMetrics.qMetricMReflection,
                            ),
                            sessionId =  GaltalorEventsManager.getSessionId() ?: "not found"
                        )
                    )
                    Log.d(DocumentPreviewViewModel::class.simpleName, "image quality metrics sent")
                }catch (e: Throwable) {
                    // Any failure in building the client or sending is only logged; the caller
                    // gets no signal either way.
                    Log.e(DocumentPreviewViewModel::class.simpleName, "$e")
                }
            }
        }
    }

    /**
     * A passing check posts nothing; only failures drive the UI.
     */
    override fun onSuccess() {}

    /**
     * Maps the plugin's failure codes to the matching warning stream and ignores any other code.
     * postValue lets this be called from any thread.
     */
    override fun onFailure(type: String) {
        when (type) {
            "TOO_BRIGHT_ERROR" -> {
                brightnessWarn.postValue(Unit)
            }
            "POSITION_ERROR" -> {
                positionWarn.postValue(Unit)
            }
            "TOO_DARK_ERROR" -> {
                darknessWarn.postValue(Unit)
            }
            "SHARPNESS_ERROR" -> {
                sharpnessWarn.postValue(Unit)
            }
            "REFLECTION_ERROR" -> {
                reflectionWarn.postValue(Unit)
            }
        }
    }

}

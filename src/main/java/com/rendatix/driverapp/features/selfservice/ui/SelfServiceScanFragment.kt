/*
 * Reads barcodes from a camera preview, or from a manual-input bottom sheet, and hands each code
 * to the view model to allocate a bag. Each camera frame goes through frameProcessor, which runs
 * the barcode detector and, when the view model is ready, beeps, vibrates and sends the first
 * code's display value. The view model's state switches scanning: while loading, the camera is
 * closed and the processor removed; otherwise both are restored. Events from the view model either
 * show a snackbar, which pauses frame processing while visible, or build an offer notification for
 * the offer use case.
 */
package com.rendatix.driverapp.features.selfservice.ui

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.util.vibratePhone
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.OfferNotification
import com.rendatix.driverapp.R
import com.rendatix.driverapp.features.selfservice.analytics.SelfServiceScreenEvents
import com.rendatix.driverapp.mlvision.FirebaseVisionImageHelper
import com.rendatix.driverapp.util.views.DriveThruManualInputBottomSheet
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.frame.Frame

import dagger.android.support.AndroidSupportInjection

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import javax.inject.Inject

import timber.log.Timber

private const val VIBRATION_TIME = 100L
/**
 * 30 * 1000 gives 30000 milliseconds, passed as the expiry of the offer notification built in
 * handleEvents.
 */
private const val TIME_TO_EXPIRE: Long = 30 * 1000

class SelfServiceScanFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var snackBar: Snackbar

    @Inject
    lateinit var offerUseCase: OfferUseCase

    @Inject
    lateinit var remoteConfigWrapper: FireBaseRemoteConfigWrapper

    /**
     * Created lazily, so the detector is only obtained when the first frame is processed.
     */
    private val barcodeDetector: FirebaseVisionBarcodeDetector by lazy { FirebaseVision.getInstance().visionBarcodeDetector }

    private lateinit var viewModel: SelfServiceScanViewModel

    /**
     * Each access looks the view up again, and requireView throws when the fragment has no view,
     * so these are only usable between onCreateView and view destruction.
     */
    private val cameraView: CameraView get() = requireView().findViewById(R.id.cameraView)
    private val loadingScanner: View get() = requireView().findViewById(R.id.loadingScanner)
    private val scannerMask: View get() = requireView().findViewById(R.id.scannerMask)

    override val analyticsScreenName: SelfServiceScreenEvents = SelfServiceScreenEvents.CAMERA_SCREEN_FRAGMENT

    companion object {
        fun newInstance() = SelfServiceScanFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Must follow inject, since the factory is an injected field.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SelfServiceScanViewModel::class.java)
        mediaPlayer = MediaPlayer.create(context, R.raw.beep)
    }

    /**
     * Expanding the sheet pauses scanning and collapsing resumes it; a confirmed value is cast to
     * String and allocated like a scanned code, with vibration but no beep.
     */
    private fun setupManualInput() {
        DriveThruManualInputBottomSheet(
            activity as Activity,
            onExpanded = { stopScanning() },
            onCollapsed = { startScanning() },
            onConfirmed = {
                vibratePhone(VIBRATION_TIME)
                viewModel.allocateBag(it as String)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Observation is bound to the view lifecycle, so render is not called after the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner, Observer { render(it!!) })

        // Called without a receiver, so it uses the fragment itself as the coroutine scope.
        launch {
            viewModel.events.collect { handleEvents(it) }
        }

        return inflater.inflate(R.layout.fragment_self_service_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Audio is turned off since the camera is only used for preview frames.
        cameraView.audio = Audio.OFF
        addProcessors()
        // From here the camera opens and closes with the view's lifecycle.
        cameraView.setLifecycleOwner(viewLifecycleOwner)
        initSnackBar()
        setupManualInput()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startScanning()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopScanning()
    }

    internal fun handleEvents(events: SelfServiceEvents) {
        when (events) {
            is SelfServiceEvents.ErrorEvent -> showSnackBar(events.message)
            is SelfServiceEvents.OpenOfferEvent -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The notification is built locally with a fixed expiry and the current time as
                // its timestamp, and it is marked as self-service.
                val offerNotification =
                    OfferNotification(
                        1,
                        TIME_TO_EXPIRE,
                        currentTimeMillis,
                        uuid = events.offerUuid,
                        isWebViewPush = true
                    )
                // The offer is handed off as if a new offer had arrived.
                offerUseCase.onReceiveNewOffer(offerNotification)
            }
        }
    }

    /**
     * While the state reports loading, the camera is closed and the loading indicator shown, so no
     * further codes are read until loading ends.
     */
    private fun render(state: SelfServiceViewState) {
        if (state.isLoading) {
            stopScanning()
        } else {
            startScanning()
        }
    }

    private fun startScanning() {
        cameraView.open()
        loadingScanner.gone()
        scannerMask.visible()
        addProcessors()
    }

    private fun stopScanning() {
        cameraView.close()
        clearProcessors()
        scannerMask.gone()
        loadingScanner.visible()
    }

    /**
     * Tasks.await blocks the calling thread until detection finishes, so this must run on the
     * camera's frame thread rather than the main thread. Frames with no barcodes are ignored, only
     * the first barcode in a frame is used, and any exception is logged and the frame skipped.
     */
    private val frameProcessor: (frame: Frame) -> Unit = {
        try {
            Tasks.await(barcodeDetector.detectInImage(FirebaseVisionImageHelper.fromFrame(it)))
                .takeIf { firebaseVisionBarcode -> firebaseVisionBarcode.isNotEmpty() }
                ?.let { firebaseVisionBarcodes ->
                    if (viewModel.isReady()) {
                        playBeepSound()
                        vibratePhone(VIBRATION_TIME)
                        viewModel.allocateBag(firebaseVisionBarcodes.first().displayValue!!)
                    }
                }
        } catch (Exception: Exception) {
            Timber.e(Exception)
        }
    }

    private fun playBeepSound() {
        mediaPlayer.start()
    }

    /**
     * The callbacks stop frame processing while the message is visible and restore it on
     * dismissal, so codes are not read behind an error.
     */
    private fun initSnackBar() {
        snackBar = Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG)
            .setAction(R.string.button_text_ok) { snackBar.dismiss() }
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onShown(transientBottomBar: Snackbar?) {
                    super.onShown(transientBottomBar)
                    // clear after snackbar is shown
                    clearProcessors()
                }

                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // re-add after snackbar is dismissed
                    addProcessors()
                }
            })

        // The cast requires the snackbar's parent to use CoordinatorLayout parameters; the
        // parameters are assigned back unchanged.
        val layoutParams = snackBar.view.layoutParams as CoordinatorLayout.LayoutParams
        snackBar.view.layoutParams = layoutParams
    }

    /**
     * Clearing before adding keeps exactly one processor attached, however often this is called.
     */
    private fun addProcessors() {
        if (cameraView != null) {
            cameraView.clearFrameProcessors()
            cameraView.addFrameProcessor(frameProcessor)
        }
    }

    private fun clearProcessors() {
        if (cameraView != null) {
            cameraView?.clearFrameProcessors()
        }
    }

    private fun showSnackBar(message: String) {
        // A message arriving while the snackbar is already shown is dropped rather than replacing
        // the current text.
        if (!snackBar.isShown) {
            snackBar.setText(message)
            snackBar.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in onCreate.
        mediaPlayer.release()
    }
}

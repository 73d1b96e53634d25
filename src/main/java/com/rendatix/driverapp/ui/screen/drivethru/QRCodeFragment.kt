/*
 * Shows a QR code drawn from a token that QRCodeViewModel fetches, with loading, error and
 * update-button views. Two coroutines read the view model's state and event channels: state
 * toggles the loading and code views, events draw the code bitmap or reveal the error view. A
 * token is requested whenever the view is created and whenever the update button is pressed.
 */
package com.rendatix.driverapp.ui.screen.drivethru

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.util.getPxToDp
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.DriveThruAnalytics
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.invisible
import com.rendatix.elke.widget.extension.visible
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import net.glxn.qrgen.android.QRCode

class QRCodeFragment : BaseFragment() {

    companion object {
        fun newInstance() = QRCodeFragment()
    }

    override val analyticsScreenName: DriveThruAnalytics = DriveThruAnalytics.QRCodeScreen

    @Inject
    lateinit var viewModel: QRCodeViewModel

    /**
     * Each getter runs findViewById on every access and throws through requireView when no view
     * exists yet.
     */
    private val qrCode: ImageView get() = requireView().findViewById(R.id.qrCode)
    private val qrCodeLoading: View get() = requireView().findViewById(R.id.qrCodeLoading)
    private val qrCodeError: View get() = requireView().findViewById(R.id.qrCodeError)
    private val qrCodeBtnUpdate: View get() = requireView().findViewById(R.id.qrCodeBtnUpdate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Each channel gets its own coroutine because consumeEach suspends until its channel
        // closes, so reading both in one coroutine would starve the second.
        launch {
            viewModel.stateSubscription.consumeEach { handleState(it) }
        }

        launch {
            viewModel.eventSubscription.consumeEach { handleEvent(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_qrcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.requestQRCodeToken()

        addListeners()
    }

    private fun generateQRCode(hash: String) {

        // One value serves as both width and height, so the bitmap is square.
        val size = resources.getDimension(R.dimen.qrcode_image).toInt().getPxToDp()

        val bitmap = QRCode.from(hash).withSize(size, size).bitmap()
        qrCode.setImageBitmap(bitmap)
    }

    private fun handleEvent(event: Event<QRCodeEvents>) {
        // When contentIfNotHandled gives null, nothing is done for this event.
        event.contentIfNotHandled?.let { content ->
            when (content) {
                is QRCodeEvents.RequestTokenSuccessEvent -> {
                    generateQRCode(content.token)
                }

                is QRCodeEvents.RequestTokenFailureEvent -> {
                    displayErrorMessage()
                }
            }
        }
    }

    private fun handleState(state: QRCodeState) {

        // A starting load hides the code with invisible rather than gone and clears any earlier
        // error; a finished load leaves the error view untouched, so a failure event can still
        // show it.
        if (state.isLoading) {
            qrCode.invisible()

            qrCodeLoading.visible()
            qrCodeError.gone()
        } else {
            qrCode.visible()
            qrCodeLoading.gone()
        }
    }

    private fun addListeners() {
        qrCodeBtnUpdate.setOnClickListener {
            viewModel.requestQRCodeToken()
        }
    }

    private fun displayErrorMessage() {
        qrCodeError.visible()
    }
}

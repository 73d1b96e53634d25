/*
 * Checks QRCodeActivity end to end. Once the driver is signed in, the image it shows is decoded
 * back with ZXing and compared with the token the server gives for the same GraphQL query. The
 * server is then stopped and the update button pressed, and the test checks that the error view
 * shows while the loading view is gone.
 */
package com.rendatix.driverapp.ui.screen.drivethru

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import apollo.drivethru.QRCodeDriverQuery
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StandInClients
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The drive-thru QR code as the menu opens it, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class QRCodeTest {

    private val server = StubServer(Backend()).start()
    /**
     * Typed as MainApplication, so the screen is injected by the app's real component.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theTokenTheServerGivesIsShownAsAQRCodeAndAFailureShowsTheError() {
        val driver = server.backend().driver("11987654321")
        signIn(app, server, driver)
        val screen = Robolectric.buildActivity(QRCodeActivity::class.java, QRCodeActivity.newIntent(app)).setup().get()
        val image = screen.findViewById<ImageView>(R.id.qrCode)
        // The image holds the code only once it is a BitmapDrawable and visible; before that it
        // may still be loading.
        idleUntil { image.drawable is BitmapDrawable && image.visibility == View.VISIBLE }

        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels copies the ARGB values row by row, using the width as stride, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Decoding the drawn code back to text covers the rendering as well as the string passed
        // to the encoder.
        val shown = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The server is asked again with the driver's credentials; the equality only holds if it
        // gives the same token on both calls.
        val token = runBlocking { StandInClients(server, driver).apollo.query(QRCodeDriverQuery.builder().build())!!.qrcodeDriver() }
        assertEquals(token, shown)

        // with the server out of reach, updating shows the error
        server.stop()
        screen.findViewById<View>(R.id.qrCodeBtnUpdate).performClick()
        idleUntil { screen.findViewById<View>(R.id.qrCodeError).visibility == View.VISIBLE }
        // The loading view has to be gone once the error shows, not left alongside it.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.qrCodeLoading).visibility)
    }
}

/*
 * Drives items of a signed-in driver's drawer against a StubServer under Robolectric and checks
 * both the opened screens and what the server records. JUnit builds a new instance per test, so
 * each test gets its own started server, which stop() shuts down afterwards. fromTheDrawer signs
 * the driver in, builds MainActivity, clicks a drawer item and turns the activity that click
 * started into a live one, which the test then acts on. typeSeal fills in and confirms the scan
 * screen's manual input. Conditions that depend on server answers are passed to idleUntil rather
 * than checked once.
 */
package com.rendatix.driverapp.ui.screen

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.activity.nextStarted
import com.rendatix.driverapp.legacy.activity.open
import com.rendatix.driverapp.legacy.activity.order.signInOnADevice
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Screens of the signed-in driver's drawer, in the app as MainApplication's component joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class MainScreensTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Started as soon as the instance is built, so the server is up before any test body or helper
     * uses its url.
     */
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    /**
     * fromTheDrawer looks the driver up by this same number, so the server-side checks here
     * concern the driver who is signed in.
     */
    private val driver = backend.driver("11987654321")

    @After
    fun stop() = server.stop()

    @Test
    fun turningTheWeeklyTransferOffInTheWalletChangesTheDriversMethodOnTheServer() {
        val wallet = fromTheDrawer<Activity>(app, server, R.id.drawer_report)
        // The id comes from the wallet module's R class, not the app's.
        val switch = com.rendatix.driver.wallet.R.id.currentTransferSwitch
        // the wallet shows the driver's method (weekly) once its statements are there
        idleUntil { wallet.findViewById<TextView>(com.rendatix.driver.wallet.R.id.currentTransferMethod)?.text?.toString() == "Repasse semanal ativado" }
        // The switch does not change the method by itself: it starts
        // TransferPaymentMethodActivity, which nextStarted and open turn into a running screen.
        wallet.findViewById<View>(switch).performClick()
        val transfer = open<TransferPaymentMethodActivity>(nextStarted(app))

        val terms = transfer.findViewById<CheckBox>(R.id.transferMethodTermsOfUseCheckBox)
        idleUntil { terms.isShown }
        // The terms are ticked before continue is pressed.
        terms.isChecked = true
        transfer.findViewById<View>(R.id.transferMethodContinueButton).performClick()
        // Success is judged on the server's record, which moves from the weekly method to
        // DEPOSIT_MONTHLY, not on anything the screen shows.
        idleUntil { backend.transferMethod(driver) == "DEPOSIT_MONTHLY" }
    }

    @Test
    fun aTypedBagSealOpensItsOfferOnceAndAnUnknownOneIsRefused() {
        // addBag registers the seal and offerPush builds the push for that bag; the uuid is read
        // from the push's JSON payload so it can be matched against the extra the scan screen
        // hands to the offer screen.
        val offerUuid = JSONObject(backend.offerPush(backend.addBag("LACRE-0042"))["payload"]!!).getString("uuid")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = fromTheDrawer<SelfServiceScanActivity>(app, server, R.id.drawer_self_service)

        typeSeal(screen, "LACRE-0042")
        val offer = nextStarted(app)
        assertEquals(OfferPushActivity::class.java.name, offer.component!!.className)
        assertEquals(offerUuid, offer.getStringExtra("offer_uuid"))

        // The same seal typed a second time must not open the offer again: the screen answers with
        // the "Lacre não encontrado" snackbar instead.
        typeSeal(screen, "LACRE-0042")
        idleUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Lacre não encontrado" }
    }
}

/** The seal typed on the scan screen's manual input and confirmed. */
fun typeSeal(screen: SelfServiceScanActivity, seal: String) {
    // The manual input sheet may not be shown yet, and findViewById returns null until it is, so
    // the test waits for it before typing.
    idleUntil { screen.findViewById<EditText>(R.id.manual_input_sheet_input) != null }
    screen.findViewById<EditText>(R.id.manual_input_sheet_input).setText(seal)
    screen.findViewById<View>(R.id.manual_input_sheet_confirm_button).performClick()
}

/** The signed-in driver, on a device, opens the map (MainActivity) and the drawer's item: the screen that item opens. */
fun <T : Activity> fromTheDrawer(app: Application, server: StubServer, item: Int): T {
    // Always signs in the backend's driver for this number, whatever driver the calling test
    // holds.
    signInOnADevice(app, server, server.backend().driver("11987654321"))
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Drops the activities started while the main screen came up, so nextStarted returns the one
    // the drawer item starts.
    shadowOf(app).clearNextStartedActivities()
    main.findViewById<View>(item).performClick()
    return open(nextStarted(app))
}

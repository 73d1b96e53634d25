/*
 * Exercises FlechaActivity's WebView and the JavaScript bridge registered on it as
 * "driverAppBridge". Before each test, the driver is signed in and a current order with id 1001 is
 * stored. Location permission is granted and the GPS provider turned on, so the screen opens
 * without redirecting to the GPS warning. open() builds the screen as the menu does and returns
 * the WebView and the bridge. The tests then call the bridge's methods directly, as the page's
 * script would, and check the loaded URLs, preferences, started activities and the server's driver
 * record.
 */
package com.rendatix.driverapp.ui.screen.flecha

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The route's web page and its bridge to the app, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class FlechaActivityTest {

    private val server = StubServer(Backend()).start()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val driver = server.backend().driver("11987654321")

    @Before
    fun signIn() {
        signIn(app, server, driver)
        // Order 1001 must be stored: the deallocation test expects it to stay until the driver
        // confirms, and then to read as 0.
        UserPref.saveCurrentOrder(app, MainApplication.gson.fromJson("""{"id": 1001}""", Order::class.java))
        // location is allowed and on, so the route opens without the GPS warning
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() = server.stop()

    /** Opened as the menu opens the direct pickup; returns the page and the bridge the page calls. */
    private fun open(): Pair<WebView, FlechaActivity.DriverAppInterface> {
        // The path given here is the argument that startRouteAt later passes to the page's
        // function.
        val activity = Robolectric.buildActivity(FlechaActivity::class.java, FlechaActivity.newIntent(app, "/coleta-direta")).setup().get()
        val page = activity.findViewById<WebView>(R.id.flechaWebview)
        // The shadow returns the object added under the name "driverAppBridge"; the cast fails if
        // something else was registered there.
        return page to shadowOf(page).getJavascriptInterface("driverAppBridge") as FlechaActivity.DriverAppInterface
    }

    @Test
    fun thePageSignsInAsTheDriverStartsTheRouteAskedForAndLogsTheDriverOutAsTheAppDoes() {
        // Set on the server's record beforehand, so clearing it on logout can be seen.
        driver.pushToken = "token-do-aparelho"
        val (page, bridge) = open()
        // The sign-in URL carries the email and API key as path segments and ends with an empty
        // segment.
        assertEquals("${server.url()}/flecha/oauth-mei/${driver.email}/${driver.apiKey}/", shadowOf(page).lastLoadedUrl)
        // a driver without a photo: the page the URL names, with its empty last segment
        assertEquals(200, (URL(shadowOf(page).lastLoadedUrl).openConnection() as HttpURLConnection).responseCode)
        assertEquals("ApiKey ${driver.email}:${driver.apiKey}", bridge.getLWApiKey())

        bridge.startRouteAt("iniciarRota")
        // The path arrives JSON-encoded inside quotes, so its slash is escaped as \/ in the
        // javascript: call.
        assertEquals("javascript:iniciarRota(\"\\/coleta-direta\");", shadowOf(page).lastLoadedUrl)

        bridge.logout()
        // WelcomeActivity is started at once, while clearing the stored key takes longer, hence
        // the wait; the push token is checked only after it.
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        idleUntil { UserPref.getKey(app).isEmpty() }
        assertNull(driver.pushToken)
    }

    @Test
    fun anOrderThePageSaysWasDeallocatedIsClearedOnceTheDriverConfirmsAndTheMainScreenOpens() {
        val (_, bridge) = open()
        bridge.deallocateOrder()
        // Idling the main looper lets the bridge call take effect; the order is still stored
        // because nothing has been confirmed yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1001, UserPref.getCurrentOrderId(app))

        // Confirming in the dialog is what clears the order and opens the main screen.
        ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Checked with a mask, since other flags may be set alongside FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(0, UserPref.getCurrentOrderId(app))
    }
}

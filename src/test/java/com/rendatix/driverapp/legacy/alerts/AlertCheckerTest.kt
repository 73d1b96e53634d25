/*
 * Brings up one screen so its alert checker listens, then changes the emulated device and sends
 * the matching system broadcast. A receiver records each alert's last status, with false meaning
 * the alert is raised and true meaning it is cleared. The main looper is idled after every
 * broadcast, so assertions see the handled result. The stub server answers the checker's ping,
 * which is what lets the clock alert clear once the network returns.
 */
package com.rendatix.driverapp.legacy.alerts

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.legacy.model.Alert
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.pref.SysPref
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.sqlite.DBLog
import com.rendatix.driverapp.ui.screen.permission.LocationPermissionActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** The device alerts of a screen in front (the legacy BaseActivity's AlertChecker), as the system's changes reach them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class AlertCheckerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    /**
     * Holds the latest status per alert, so each assertion reads the most recent broadcast rather
     * than the first.
     */
    private val alerts = mutableMapOf<String, Boolean>()

    @After
    fun stop() = server.stop()

    /**
     * Drains the main looper so every receiver has handled the intent before the caller asserts. A
     * sticky intent also stays available to receivers registered afterwards.
     */
    private fun system(intent: Intent, sticky: Boolean = false) {
        if (sticky) app.sendStickyBroadcast(intent) else app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only changes the active network that the connectivity service reports, as available Wi-Fi.
     * Nothing is broadcast here, so callers send CONNECTIVITY_ACTION next.
     */
    private fun network(state: NetworkInfo.State) = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))

    /**
     * The scale is fixed at 100, so a level of 5 reads as 5 percent. It is sent sticky, as the
     * system sends battery changes.
     */
    private fun battery(level: Int, status: Int) = system(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status), sticky = true)

    @Test
    fun eachChangeOfTheDeviceRaisesItsAlertAndItsClearingClearsIt() {
        BuildPref.setBaseUrl(app, server.url())
        // setup() runs the screen through resume, so its checker is registered before any
        // broadcast.
        Robolectric.buildActivity(LocationPermissionActivity::class.java).setup()
        app.registerReceiver(object : BroadcastReceiver() {
            // Removes the shared action prefix, so the keys read as BATTERY, GPS and so on.
            override fun onReceive(context: Context, intent: Intent) {
                (intent.getSerializableExtra("alert") as Alert).let { alerts[it.action.removePrefix("com.rendatix.alert.")] = it.status }
            }
        }, IntentFilter().apply { listOf("INTERNET", "GPS", "BATTERY", "CLOCK", "LAST.LOCATION", "LOCATION_PERMISSION_DENIED").forEach { addAction("com.rendatix.alert.$it") } })

        battery(5, BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals(false, alerts["BATTERY"])
        network(NetworkInfo.State.DISCONNECTED)
        system(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(false, alerts["INTERNET"])

        // the battery is checked at most every two minutes; the full re-check the screens ask for clears it at once, and
        // raises the clock's (the last ping found it twenty minutes off the server's), the permission's and the position's
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals(false, alerts["BATTERY"])
        // 20 * 60 gives 1200, the twenty minutes in seconds.
        SysPref.setTimeDiff(app, 20 * 60L)
        system(Intent(AlertChecker.INTENT_FILTER_ALL_ALERTS))
        // INTERNET is asserted above and GPS below, so only the four alerts this re-check covers
        // are compared.
        assertEquals(mapOf("BATTERY" to true, "CLOCK" to false, "LOCATION_PERMISSION_DENIED" to false, "LAST.LOCATION" to false),
            alerts.filterKeys { it != "INTERNET" && it != "GPS" })

        // back online, the ping takes the server's time and the clock is right again
        network(NetworkInfo.State.CONNECTED)
        system(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(true, alerts["INTERNET"])
        // The ping's reply arrives asynchronously, so the test waits for the status instead of
        // asserting once.
        idleUntil { alerts["CLOCK"] == true }

        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        system(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        assertEquals(false, alerts["GPS"])
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        system(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        assertEquals(true, alerts["GPS"])

        // Granting fine location and stamping the last saved position with the current time leaves
        // both alerts nothing to report on the next full re-check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserPref.setLastLocationSavedTime(app, System.currentTimeMillis())
        system(Intent(AlertChecker.INTENT_FILTER_ALL_ALERTS))
        assertEquals(true, alerts["LOCATION_PERMISSION_DENIED"])
        assertEquals(true, alerts["LAST.LOCATION"])

        // Airplane mode raises no alert here; the test only looks for the entry it leaves in the
        // local log table.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        system(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        assertTrue(DBLog(app).selectLogs().any { it.action == "airplane_mode_on" })
    }
}

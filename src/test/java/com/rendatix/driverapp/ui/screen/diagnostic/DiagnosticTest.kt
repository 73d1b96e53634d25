/*
 * Sets up the device state that the diagnostic reports: clock offset, last ping, location mode and
 * battery. It then opens the home screen, follows the drawer's settings item to the diagnostic
 * entry and builds DiagnosticActivity from the intent that entry started. Each line of the report
 * is checked as a pair: its subtitle text together with the drawable its icon was inflated from.
 * All device state is set before the home screen is built, so both screens see it.
 */
package com.rendatix.driverapp.ui.screen.diagnostic

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.legacy.pref.SysPref
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.legacy.util.SysUtil
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings item of the drawer and the diagnostic it opens, under the app's own component. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class DiagnosticTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theSettingsItemOpensTheDiagnosticWhichReportsTheDevicesState() {
        val driver = server.backend().driver("11987654321")
        // Sign-in comes first, so the preferences written below apply to a signed-in user.
        signIn(app, server, driver)
        // the device: GPS on high accuracy, battery at 5% and not charging, its clock 10 minutes
        // off the server's at the last ping, a moment ago
        SysPref.setTimeDiff(app, 600L)
        // The last ping gets the app's own current time, so it counts as a moment ago.
        UserPref.setLastPing(app, SysUtil.getCurrentTime(app))
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        // Sent as a sticky broadcast, so receivers registered later still get it; level 5 over
        // scale 100 is the 5% the battery line shows.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
            .putExtra(BatteryManager.EXTRA_LEVEL, 5).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        home.findViewById<View>(R.id.drawer_config).performClick()
        // the items show, and the server says this driver can't choose products (the answer's two
        // view updates reach the main thread one after the other)
        idleUntil { home.findViewById<View>(R.id.settingsItems)?.visibility == View.VISIBLE &&
            home.findViewById<View>(R.id.settingsProductsItem).visibility == View.GONE }
        // Clicked only after the wait, because the items are hidden until the server's answer
        // arrives.
        home.findViewById<View>(R.id.settingsDiagnosticsItem).performClick()
        // Taken from the home activity's shadow; the diagnostic is then built from this same
        // intent, as the app would start it.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(DiagnosticActivity::class.java.name, opened.component!!.className)

        val diagnostic = Robolectric.buildActivity(DiagnosticActivity::class.java, opened).setup().get()
        idleUntil { diagnostic.findViewById<TextView>(R.id.subtitle_battery).text.isNotEmpty() }
        // Pairs a subtitle's text with the resource id its icon background was created from, so
        // the text and the error or positive circle are checked together.
        fun report(subtitle: Int, icon: Int) = diagnostic.findViewById<TextView>(subtitle).text.toString() to
            shadowOf(diagnostic.findViewById<View>(icon).background).createdFromResId
        assertEquals("Bateria em 5%" to R.drawable.circle_icon_error, report(R.id.subtitle_battery, R.id.icon_battery))
        assertEquals("Alta precisão" to R.drawable.circle_icon_positive, report(R.id.subtitle_gps, R.id.icon_gps))
        assertEquals("Relógio diferente em 10 min" to R.drawable.circle_icon_error, report(R.id.subtitle_clock, R.id.icon_clock))
        // The test sets no network state, so this line shows the Robolectric environment's default
        // connection.
        assertEquals("Dados móveis" to R.drawable.circle_icon_positive, report(R.id.subtitle_internet, R.id.icon_internet))
    }
}

/*
 * Shows that FlechaActivity, opened with location permission granted but the location mode off,
 * starts GPSBlockActivity. It then checks the warning's two ways out. The button sends the driver
 * to the system location settings and finishes the warning. A warning left open finishes once the
 * mode is turned on and PROVIDERS_CHANGED is broadcast. Two separate warning instances are built
 * from the same intent, one for each way out.
 */
package com.rendatix.driverapp.ui.screen.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class GPSBlockActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Writes the location mode through Settings.Secure, the value this test switches between off
     * and high accuracy.
     */
    private fun gps(mode: Int) = Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, mode)

    @Test
    fun theRouteWithTheGpsOffIsBlockedUntilTheDriverTurnsItOn() {
        // With the permission granted, only the location mode differs between the blocked and
        // unblocked cases.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        gps(Settings.Secure.LOCATION_MODE_OFF)
        // newIntent without a path, unlike the route tests.
        val flecha = Robolectric.buildActivity(FlechaActivity::class.java, FlechaActivity.newIntent(app)).setup().get()
        val warning = shadowOf(flecha).nextStartedActivity
        assertEquals(GPSBlockActivity::class.java.name, warning.component!!.className)

        // the button takes the driver to the location settings
        val tapped = Robolectric.buildActivity(GPSBlockActivity::class.java, warning).setup().get()
        tapped.findViewById<View>(R.id.btnEnableGPS).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(tapped).nextStartedActivity.action)
        assertTrue(tapped.isFinishing)

        // the warning goes away once the GPS changes
        val waiting = Robolectric.buildActivity(GPSBlockActivity::class.java, warning).setup().get()
        assertFalse(waiting.isFinishing)
        gps(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        // Idling the main looper delivers the broadcast before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waiting.isFinishing)
    }
}

/*
 * Checks the location-permission screen's round trip through the system app-details settings. The
 * enable button and the dialog's positive button open those settings. A return while the
 * permission is still missing starts nothing and keeps the screen open. A return after both
 * location permissions are granted starts MainActivity as a new, cleared task and finishes the
 * screen.
 */
package com.rendatix.driverapp.ui.screen.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class LocationPermissionActivityTest {

    @Test
    fun grantingTheLocationInTheSettingsGoesOnToTheMapAndADenialStaysHere() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // opened as Home and the map open it while the location permission is missing
        val screen = Robolectric.buildActivity(LocationPermissionActivity::class.java, LocationPermissionActivity.newIntent(app)).setup().get()

        screen.findViewById<View>(R.id.btnEnableGPS).performClick()
        // The dialog is not among the activity's views, so it is found through ShadowDialog's
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(com.rendatix.library.R.id.positiveButton).performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)

        // Both returns use RESULT_CANCELED, so only the granted permissions differ between them.
        // The screen's choice must therefore rest on its own permission check, not on the result
        // code.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)

        // The permissions are granted through the shadow application with no new settings visit,
        // so the next return alone must move on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        val map = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, map.component!!.className)
        // The flags must be exactly these two, so the map replaces the whole task and going back
        // cannot reach this screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, map.flags)
        assertTrue(screen.isFinishing)
    }
}

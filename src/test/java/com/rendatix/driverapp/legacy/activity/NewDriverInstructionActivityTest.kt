/*
 * Tests that the call button on the new-driver instruction screen dials the support phone stored
 * from the driver's profile. The profile is loaded by opening it from the home screen's drawer,
 * which stores the server's support phone. Once the stored value matches, the instruction screen
 * is built directly and its dial intent is checked.
 */
package com.rendatix.driverapp.legacy.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import com.rendatix.stubserver.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Only the PlayServicesOnDevice shadow is applied; no order screen is opened here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class NewDriverInstructionActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCallButtonDialsTheSupportPhoneOfTheStoredProfile() {
        // the driver's profile, opened from the map's drawer, is stored with the support phone the server gives
        signIn(app, server, server.backend().driver("11987654321"))
        Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(R.id.drawer_profile).performClick()
        // Polls until the stored phone equals the backend's constant, instead of reading it right
        // after the click.
        idleUntil { UserPref.getRendatixPhone(app) == Backend.SUPPORT_PHONE }

        // no route of this version opens the screen (README)
        val activity = Robolectric.buildActivity(NewDriverInstructionActivity::class.java).setup().get()
        // Drops intents recorded before the click, so the next one read is the one the call button
        // starts.
        shadowOf(app).clearNextStartedActivities()
        activity.findViewById<View>(R.id.newDriverCallButton).performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The data is a tel: URI, so the expected string is the scheme followed by the backend's
        // phone.
        assertEquals("tel:${Backend.SUPPORT_PHONE}", dial.dataString)
    }
}

package com.rendatix.driverapp.legacy.activity

import android.content.Intent
import android.view.View
import com.rendatix.driverapp.R
import com.rendatix.stubserver.InjectingApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApp::class)
class NewDriverInstructionActivityTest {

    @Test
    fun theCallButtonDialsTheSupportPhoneOfTheStoredProfile() {
        val activity = Robolectric.buildActivity(NewDriverInstructionActivity::class.java).create().get()
        activity.getSharedPreferences(activity.getString(R.string.pref_user_base), 0).edit()
            .putString(activity.getString(R.string.pref_user_rendatix_phone), "1130000000").commit()

        activity.findViewById<View>(R.id.newDriverCallButton).performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1130000000", dial.dataString)
    }
}

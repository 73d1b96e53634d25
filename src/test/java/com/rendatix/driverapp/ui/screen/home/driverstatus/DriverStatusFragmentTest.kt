/*
 * Hosts DriverStatusFragment for the BLOCKED status in a plain AppCompatActivity. It checks the
 * blocked title and the visible signup-problem section, and that the signup button opens the
 * new-signup URL from resources as an ACTION_VIEW intent.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driverapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverStatusFragmentTest {

    @Test
    fun aBlockedDriverSeesTheBlockedTextsAndIsSentToTheNewSignup() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set on the activity before setup() runs onCreate, so the fragment's
            // views are inflated under it.
            it.get().setTheme(R.style.Theme_FirstScreens)
        }.setup().get()
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DriverStatusFragment.newInstance(DriverOperationStatus.BLOCKED)).commitNow()

        assertEquals(activity.getString(R.string.driver_status_title_blocked),
            activity.findViewById<TextView>(R.id.driverStatusTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.problemInSignupOperationStatus).visibility)
        activity.findViewById<View>(R.id.openNewSignupOnBlocked).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The intent's data is compared with the URL string from resources, so the link lives in
        // resources, not in the fragment.
        assertEquals(activity.getString(R.string.driver_new_signup_url), opened.dataString)
    }
}

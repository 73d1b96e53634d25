/*
 * Walks the signed-in driver's drawer on the home screen in one test: the version label, the
 * profile, the statement list and logout. The profile is loaded from the stub server, and it must
 * show the backend driver's name and email and store the name locally. Logout goes through a
 * confirmation dialog. It must empty the stored key, clear the push token the server held for the
 * device, and start the welcome screen.
 */
package com.rendatix.driverapp.legacy.activity

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.BuildConfig
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.signIn
import com.rendatix.stubserver.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The signed-in driver's home (MainActivity) and its drawer, injected by the app's own component. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class MainActivityDrawerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()

    @After
    fun stop() = server.stop()

    @Test
    fun theProfileShowsTheServersDriverAnItemOpensItsScreenAndLogoutLogsTheDriverOut() {
        val driver = server.backend().driver("11987654321")
        // Set before sign-in so logout has a token to clear; the final assertNull means something
        // only because the token starts non-null.
        driver.pushToken = "token-do-aparelho"
        signIn(app, server, driver)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The expected text is built from BuildConfig, so it follows whatever version the build
        // carries.
        assertEquals("Versão ${BuildConfig.VERSION_NAME}", activity.findViewById<TextView>(R.id.drawer_app_version).text.toString())

        activity.findViewById<View>(R.id.drawer_profile).performClick()
        // ?. keeps the wait going while the profile view is not yet there.
        idleUntil { activity.findViewById<TextView>(R.id.profile_name)?.text?.toString() == driver.fullName }
        assertEquals(driver.email, activity.findViewById<TextView>(R.id.profile_email).text.toString())
        // The name must also be written to preferences, not only shown on screen.
        assertEquals(driver.fullName, UserPref.getName(app))

        activity.findViewById<View>(R.id.drawer_report).performClick()
        // The test only checks the started intent; the statement list screen is never opened.
        assertEquals(StatementListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.drawer_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // The emptied key shows logout has run; the token and the started screen are checked only
        // after that.
        idleUntil { UserPref.getKey(app).isEmpty() }
        assertNull(driver.pushToken)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/*
 * Signs a driver in against a fresh StubServer and opens DGDInstructionsActivity through its own
 * newIntent, as the menu does. It checks that the screen shows the server's referral code under
 * its title, and that the copy button puts exactly that code on the system clipboard.
 */
package com.rendatix.driverapp.ui.screen.dgd

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.MainApplication
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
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
import org.robolectric.annotation.Config

/** The DGD instructions as the menu opens them, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class DGDInstructionsTest {

    private val server = StubServer(Backend()).start()
    /**
     * Typed as MainApplication, so the activity is injected by the app's real component.
     */
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersInstructionsShowTheDriversReferralCodeWhichTheButtonCopies() {
        val driver = server.backend().driver("11987654321")
        signIn(app, server, driver)
        val screen = Robolectric.buildActivity(DGDInstructionsActivity::class.java, DGDInstructionsActivity.newIntent(app)).setup().get()
        val code = screen.findViewById<TextView>(R.id.referralCode)
        // The code arrives after the screen is built, so the test waits for non-empty text before
        // comparing it with the driver's referralCode.
        idleUntil { code.text.isNotEmpty() }
        assertEquals(driver.referralCode, code.text.toString())
        assertEquals("Indique motoristas", screen.findViewById<TextView>(R.id.referralTitle).text.toString())

        screen.findViewById<TextView>(R.id.btnCopyReferralCode).performClick()
        // primaryClip is null if the click copied nothing; the !! then fails the test there.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(driver.referralCode, clip.getItemAt(0).text.toString())
    }
}

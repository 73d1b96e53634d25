/*
 * Sends the alarm's broadcast straight to PushReceiver, with no driver signed in but a first name
 * saved. It checks the single notification the receiver posts: its title, a text greeting the
 * saved name, and a tap that opens SplashActivity.
 */
package com.rendatix.driverapp.util.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.ui.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reminder alarm's broadcast, delivered to the manifest's receiver and injected by MainApplication's component. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PushReceiverTest {

    @Test
    fun theAlarmsBroadcastShowsTheReminderToTheDriverEvenLoggedOut() {
        val app: Application = ApplicationProvider.getApplicationContext()
        UserPrefSlim.setFirstName(app, "Joana")

        app.sendBroadcast(Intent(app, PushReceiver::class.java))
        // Robolectric delivers the broadcast through the main looper, so the looper is idled
        // before the notification is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the receiver posted no notification or more than one.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Lembrete", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Olá, Joana! Abra o app para continuar recebendo pedidos.", shown.extras.getString(Notification.EXTRA_TEXT))
        // The content intent is a PendingIntent. Its shadow gives back the intent it was made
        // from, and that intent's component must be the splash screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}

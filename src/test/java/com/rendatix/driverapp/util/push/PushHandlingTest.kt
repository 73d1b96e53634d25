/*
 * Feeds pushes into the app the way Firebase delivers them and checks what each message code leads
 * to: a shown notification, a broadcast, an unread count in the preferences, or a change to the
 * waiting offers. Each push is a map whose PAYLOAD_KEY entry holds a JSON string with the _code
 * and the fields its handler reads. Notifications are read from the shadow NotificationManager and
 * broadcasts from the shadow application. Each test starts its own StubServer, and every test but
 * the logged-out one signs in before pushing.
 */
package com.rendatix.driverapp.util.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driver.base.data.push.PAYLOAD_KEY
import com.rendatix.driver.incident.data.model.DriverIncident
import com.rendatix.driver.offer.data.OfferQueue
import com.rendatix.driver.offer.ui.offer.OfferActivity
import com.rendatix.driverapp.legacy.activity.destroyFinished
import com.rendatix.driverapp.legacy.activity.firebasePush
import com.rendatix.driverapp.legacy.activity.nextStarted
import com.rendatix.driverapp.legacy.activity.order.signInOnADevice
import com.rendatix.driverapp.legacy.pref.BuildPref
import com.rendatix.driverapp.legacy.pref.NewsPref
import com.rendatix.driverapp.legacy.pref.UnreadDocsPref
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import com.rendatix.stubserver.signIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes handed by Firebase to the app's messaging service reach the handlers of MainApplication's component. */
@RunWith(RobolectricTestRunner::class)
class PushHandlingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()

    @After
    fun stop() = server.stop()

    /**
     * Builds a push with the given code and title and a fixed message. The tests later look for
     * this title on the shown notification.
     */
    private fun push(code: String, title: String) =
        firebasePush(mapOf(PAYLOAD_KEY to JSONObject(mapOf("_code" to code, "title" to title, "message" to "m")).toString()))

    /**
     * Collects the titles of every notification posted so far, read from each notification's
     * extras.
     */
    private fun shownTitles() =
        shadowOf(notificationManager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }

    /** The actions of the broadcasts the app sent while the block ran. */
    private fun broadcastsOf(block: () -> Unit): List<String?> {
        // Counting starts here because the shadow application keeps every broadcast sent since the
        // test began, including any sent while signing in.
        val before = shadowOf(app).broadcastIntents.size
        block()
        return shadowOf(app).broadcastIntents.drop(before).map { it.action }
    }

    @Test
    fun eachCodeReachesItsHandlerAndShowsItsNotification() {
        signIn(app, server, backend.driver("11987654321"))
        push("NOTIFICATION", "Aviso")
        push("DRIVER_ACTIVATION", "Cadastro aprovado")
        push("DRIVER_WENT_ON_QUEUE", "Na fila")
        // The incident update carries an id and a status instead of a title. The notification's
        // title then comes from the status, which is why the expected set uses STATUS_RESOLVED's
        // pushTitle.
        firebasePush(mapOf(PAYLOAD_KEY to JSONObject(mapOf("_code" to "DRIVER_INCIDENT_UPDATE", "id" to 5, "status" to "resolved")).toString()))
        push("DOCS_NOTIFICATION", "Documento novo")
        push("NEWS", "Novidade")

        // The titles are compared as sets, so the order the notifications come back in is not
        // checked, and a title shown twice would not fail the test.
        assertEquals(setOf("Aviso", "Cadastro aprovado", "Na fila", DriverIncident.DriverIncidentStatus.STATUS_RESOLVED.pushTitle,
            "Documento novo", "Novidade"), shownTitles().toSet())
        // A single docs push and a single news push each leave their unread count at 1.
        assertEquals(1, UnreadDocsPref.getUnreadDocsCount(app))
        assertEquals(1, NewsPref.getUnreadNewsCount(app))
    }

    @Test
    fun broadcastHandlersTellTheAppAndAnUnknownCodeIsIgnored() {
        signIn(app, server, backend.driver("11987654321"))
        // The list must hold exactly these two actions, in sending order, so neither push may send
        // a second broadcast.
        assertEquals(listOf("com.rendatix.BROADCAST_UPDATE_DRIVER_PROFILE", "com.rendatix.update.UPDATE_ORDER_PUSH"), broadcastsOf {
            push("SETTINGS", "update-driver-profile")
            push("UPDATE_ORDER_PUSH", "t")
        })

        // An unknown code sends no broadcast. The notification check below covers the whole test,
        // so none of the three pushes may have posted a notification.
        assertEquals(emptyList<String>(), broadcastsOf { push("SOMETHING_ELSE", "Aviso") })
        assertEquals(emptyList<String>(), shownTitles())
    }

    @Test
    fun anOfferWaitingInTheQueueLeavesItWhenAnotherDriverTakesIt() {
        signInOnADevice(app, server, backend.driver("11987654321"))
        // the first offer's screen is up, so the second one waits
        firebasePush(backend.offerPush(backend.addOffer()))
        // The first offer's screen is built from the intent its push started, so OfferActivity is
        // really up when the second offer arrives.
        val shown = Robolectric.buildActivity(OfferActivity::class.java, nextStarted(app)).setup()
        val waiting = backend.addOffer()
        firebasePush(backend.offerPush(waiting))
        // The test waits until the server's log for the second offer holds exactly this one entry.
        // That shows the app has handled the second offer before the ORDER_TAKEN push names it.
        idleUntil { backend.offerLog(waiting) == listOf("oferta-recebida") }

        // ORDER_TAKEN names the waiting offer by its pk. The app must then log a second entry
        // naming OrderTaken and leave OfferQueue empty.
        firebasePush(mapOf(PAYLOAD_KEY to JSONObject(mapOf("_code" to "ORDER_TAKEN", "pk" to waiting)).toString()))
        idleUntil { backend.offerLog(waiting) == listOf("oferta-recebida", "oferta-negada OrderTaken") }
        assertEquals(true, OfferQueue.isEmpty())
        // The first offer's screen is finished and destroyed at the end of the test.
        shown.get().finish()
        destroyFinished(shown)
    }

    @Test
    fun aLoggedOutDriverGetsNoNotification() {
        // Only the base URL is set, with no email, key or driver id, so no driver is signed in.
        // Both codes that notify a signed-in driver must then show nothing.
        BuildPref.setBaseUrl(app, server.url())
        push("NOTIFICATION", "Aviso")
        push("DRIVER_WENT_ON_QUEUE", "Na fila")

        assertEquals(emptyList<String>(), shownTitles())
    }
}

/*
 * Top-level helpers that play the device, the system and the driver in Robolectric tests of the
 * order screens. They build on one another. acceptedOrderScreen signs in, places the GPS at stop
 * 0, and goes through acceptOffer (push, offer screen, accept) to the opened order screen.
 * deliveredOrder then calls checkInAndSkipTheSignature once per stop, moving the GPS between
 * stops. Every step picks up the screen the program started through nextStarted and open.
 * nextStarted consumes the shadow application's queue of started intents, so each started screen
 * must be read exactly once and in order.
 */
package com.rendatix.driverapp.legacy.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import com.google.firebase.messaging.RemoteMessage
import com.rendatix.driver.offer.ui.offer.OfferActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService
import com.rendatix.driverapp.gpsFix
import com.rendatix.driverapp.legacy.activity.order.signInOnADevice
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.startProcess
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalButton
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The device is online and plays sounds, and the app's process has started (WorkManager runs the upload workers). */
fun onlineDevice(app: Application) {
    setOnline(app, true)
    // the device plays the app's sounds (the offer's ring, the screens' sounds)
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    // the app's process starts (its manifest's providers start WorkManager)
    startProcess(app)
}

/** The device's network goes on (a validated internet connection) or off, and the system tells the app's network callbacks. */
fun setOnline(app: Application, online: Boolean) {
    // Both the older NetworkInfo and NetworkCapabilities are set, so code reading either API sees
    // the same state.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    // The detailed state is derived by name: CONNECTED maps to DetailedState.CONNECTED and
    // DISCONNECTED to DetailedState.DISCONNECTED, both of which that enum defines.
    val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
    // The network stays a Wi-Fi network that is marked available either way; only its state
    // changes between connected and disconnected.
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state))
    // A new capabilities object starts empty, so offline means neither INTERNET nor VALIDATED is
    // present.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) {
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    // !! throws if the shadow reports no active network.
    val network = connectivity.activeNetwork!!
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    // Each registered callback is told directly, which is how listeners waiting on
    // onCapabilitiesChanged learn of the change.
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
}

/** Firebase hands the push's data to the app's messaging service (a new instance, unless the host has one running). */
fun firebasePush(data: Map<String, String>,
        service: RendatixFirebaseMessagingService = Robolectric.buildService(RendatixFirebaseMessagingService::class.java).create().get()) =
    service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))

/** The offer's push, handed by Firebase to the app's service, shown by the program and accepted by the driver: the order screen the program opens. */
fun acceptOffer(app: Application, server: StubServer, offerId: Int): Intent {
    // The push goes to a newly created service instance; the offer screen it leads to is the
    // intent nextStarted returns below.
    firebasePush(server.backend().offerPush(offerId))
    val offer = Robolectric.buildActivity(OfferActivity::class.java, nextStarted(app)).setup()
    // Calls the slide button's drag-end listener directly instead of simulating a drag gesture.
    offer.get().findViewById<SlideToRightHorizontalButton>(com.rendatix.driver.offer.R.id.acceptButton).listener.onDragEnd()
    // The order screen's intent is read before the offer screen is torn down; destroyFinished
    // destroys that screen only if accepting finished it.
    return nextStarted(app).also { destroyFinished(offer) }
}

/** The signed-in driver, on a device standing at the first stop, accepts the offer: the corporate order screen the program opens, once it shows the check-in. */
fun acceptedOrderScreen(app: Application, server: StubServer, offerId: Int): OrderCorpActivity {
    // Always signs in the same fixed driver, so every caller's offer goes to that driver.
    signInOnADevice(app, server, server.backend().driver("11987654321"))
    // The GPS fix is placed before the offer is accepted, so it is already at stop 0 when the
    // order screen opens.
    atStop(app, 0)
    val activity = open<OrderCorpActivity>(acceptOffer(app, server, offerId))
    // The check-in button being shown signals the screen has loaded the order; == true treats a
    // missing view as not yet shown.
    idleUntil { activity.findViewById<View>(R.id.button_check_in)?.isShown == true }
    return activity
}

/** At the current stop: the driver checks in, then leaves it delivered without the receiver's signature (the skip screen's first reason). */
fun checkInAndSkipTheSignature(app: Application, activity: OrderCorpActivity) {
    // skipTheSignature then waits for the skip button that follows this check-in.
    activity.findViewById<View>(R.id.button_check_in).performClick()
    skipTheSignature(app, activity)
}

/** Checked in at the current stop, the driver leaves it delivered without the receiver's signature. */
fun skipTheSignature(app: Application, activity: OrderCorpActivity) {
    // Waits for the skip button, which appears only after the check-in has gone through on screen.
    idleUntil { activity.findViewById<View>(R.id.button_skip_protocol)?.isShown == true }
    activity.findViewById<View>(R.id.button_skip_protocol).performClick()
    val started = nextStarted(app)
    // The skip screen is built from the intent the order screen started, and the same intent is
    // passed back with the result below.
    val skip = Robolectric.buildActivity(SkipProtocolActivity::class.java, started).setup().get()
    // RadioGroup.check takes a view id, so this selects the reason whose button has id 1.
    skip.findViewById<RadioGroup>(R.id.skip_protocol_reasons).check(1)
    skip.findViewById<View>(R.id.skip_protocol_confirm).performClick()
    // Hands the skip screen's result code and data back to the order screen as the result of the
    // started intent, which is how the chosen reason reaches it.
    shadowOf(activity).receiveResult(started, shadowOf(skip).resultCode, shadowOf(skip).resultIntent)
}

/** The driver accepts the offer and delivers at each of its stops in turn: the pending points screen the program opens at the end. */
fun deliveredOrder(app: Application, server: StubServer, offerId: Int): Intent {
    val activity = acceptedOrderScreen(app, server, offerId)
    // Runs once per waypoint. With 2 stops, for example: pass 1 checks in and out at index 0,
    // moves the GPS to index 1 and waits for check-in; pass 2 checks in and out at index 1 and,
    // being the last, moves nothing.
    for (stop in 1..UserPref.getCurrentOrder(app).waypoints.size) {
        checkInAndSkipTheSignature(app, activity)
        // stop counts from 1, so it is also the index of the next waypoint, and no move follows
        // the last one.
        if (stop < UserPref.getCurrentOrder(app).waypoints.size) {
            atStop(app, stop)
            idleUntil { activity.findViewById<View>(R.id.button_check_in)?.isShown == true }
        }
    }
    // After the last stop, the program starts the pending points screen; its intent is returned
    // for the caller to open.
    return nextStarted(app)
}

/** The device's GPS has a fix at the order's stop (the stand-in's stops stand one after another on a meridian). */
fun atStop(app: Application, index: Int) = gpsFix(app, Backend.stopLatitude(index), Backend.STOP_LONGITUDE)

/** The offer's push on the legacy offer screen, opened as AppWaker opens it for an available driver, and accepted there: the order screen the program opens. */
fun acceptOfferOnTheLegacyScreen(app: Application, server: StubServer, offerId: Int): Intent {
    // Only the push's payload string is passed, under "payload", without going through Firebase or
    // the messaging service.
    val push = Intent(app, OrderOfferActivity::class.java).putExtra("payload", server.backend().offerPush(offerId)["payload"])
    val offer = Robolectric.buildActivity(OrderOfferActivity::class.java, push).setup()
    offer.get().findViewById<View>(R.id.button_accept).performClick()
    return nextStarted(app).also { destroyFinished(offer) }
}

/** The driver presses the view and holds it through the screen's 3-second countdown. */
fun hold(view: View) {
    val now = SystemClock.uptimeMillis()
    // Only ACTION_DOWN is sent, never ACTION_UP, so the view stays pressed.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    // Four seconds of looper time pass, one more than the 3-second countdown, so the countdown
    // runs out.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
}

/** The receiver gives a name (and a document, if given) on the signature screen and signs on the capture screen it opens. */
fun receiverSigns(signature: RequestSignatureActivity, name: String, document: String? = null) {
    signature.findViewById<EditText>(R.id.signature_name).setText(name)
    // When document is null, the document field is left untouched.
    document?.let { signature.findViewById<EditText>(R.id.signature_doc).setText(it) }
    signature.findViewById<View>(R.id.button_signature).performClick()
    // The capture screen's intent, started for result, is reused below to return its result to the
    // signature screen.
    val started = shadowOf(signature).nextStartedActivityForResult
    val capture = Robolectric.buildActivity(CaptureSignatureActivity::class.java, started.intent).setup().get()
    // The drawing view is the pad container's first child, and the touches go to it directly.
    val pad = capture.findViewById<ViewGroup>(R.id.signature_pad).getChildAt(0)
    val now = SystemClock.uptimeMillis()
    // A down at (10, 10) and a move to (60, 40) 50 ms later draw one stroke, so the pad has
    // something to save.
    pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
    capture.findViewById<View>(R.id.signature_save).performClick()
    // Returns the capture screen's result to the signature screen the same way skipTheSignature
    // returns the skip screen's.
    shadowOf(signature).receiveResult(started.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
}

/** The system destroys a screen that finished. */
fun destroyFinished(screen: ActivityController<out Activity>) {
    // A screen that has not finished is left running; a finished one goes through pause, stop and
    // destroy in lifecycle order.
    if (screen.get().isFinishing) screen.pause().stop().destroy()
}

/** The next screen the program starts, while the program's time runs on (its polls and delays). */
fun nextStarted(app: Application): Intent {
    // Allows 20 seconds of real time; past that, the next pass fails with "timed out".
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        // nextStartedActivity removes the intent it returns, so the next call yields the following
        // start, or null.
        shadowOf(app).nextStartedActivity?.let { return it }
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        // Each pass advances the looper by 100 ms but sleeps only 10 ms, so program time runs
        // ahead of real time: 20 seconds of wall clock allow up to about 2 000 passes, roughly 200
        // seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** The screen the program started, opened as the system opens it. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

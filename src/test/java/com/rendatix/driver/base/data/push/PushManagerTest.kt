/*
 * Checks that PushManager hands each push intent to every handler whose accepted codes include the
 * push's code, and to no other handler. RecordingHandler accepts the codes it is built with and
 * keeps each payload it receives. Pushes with a payload are parsed by the base PushHandler, and
 * those without one are recorded as an empty Payload.
 */
package com.rendatix.driver.base.data.push

import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {

    /**
     * The default id of 0 lets a push without JSON become Payload().
     */
    data class Payload(val id: Int = 0)

    class RecordingHandler(private vararg val codes: String) : PushHandler<Payload>(Payload::class.java) {
        val received = mutableListOf<Payload>()
        /**
         * The codes are spread into a new array, so each call returns a fresh copy.
         */
        override fun getAcceptableCodes(): Array<String> = arrayOf(*codes)
        override fun onNewPush(payload: Payload) {
            received.add(payload)
        }

        // Like the app's marketing and plain-notification handlers, a push without a payload is
        // taken as it is.
        override fun handlePush(extras: Bundle) =
            if (extras.containsKey(PAYLOAD_KEY)) super.handlePush(extras) else onNewPush(Payload())
    }

    @Test
    fun pushReachesExactlyTheHandlersThatAcceptItsCode() {
        val offer = RecordingHandler("ORDER_OFFER", "ORDER_NEW_OFFER_PUSH")
        val alsoOffer = RecordingHandler("ORDER_OFFER")
        val statement = RecordingHandler("STATEMENT")
        val marketing = RecordingHandler(NOTIFICATION_CODE_MARKETING_CLOUD)
        val simple = RecordingHandler(SIMPLE_NOTIFICATION_CODE)
        val manager = PushManager(setOf(offer, alsoOffer, statement, marketing, simple))

        // The payload's _code selects the handlers and its other fields fill Payload, so id 42
        // arrives.
        manager.handlePushIntent(Intent().putExtra(PAYLOAD_KEY, """{"_code":"ORDER_OFFER","id":42}"""))
        assertEquals(listOf(Payload(42)), offer.received)
        // Two handlers that share a code both get the push.
        assertEquals(listOf(Payload(42)), alsoOffer.received)
        assertEquals(0, statement.received.size)

        // A marketing push and a plain notification get their own codes; a push with no known
        // key, or with a code nobody accepts, reaches no handler.
        manager.handlePushIntent(Intent().putExtra(MARKETING_CLOUD_KEY, "sid").putExtra(PAYLOAD_KEY, """{"_code":"X"}"""))
        // The marketing key alone reaches the marketing handler; the earlier push with the same
        // key but a payload coded "X" must not, since marketing ends at one.
        manager.handlePushIntent(Intent().putExtra(MARKETING_CLOUD_KEY, "sid"))
        manager.handlePushIntent(Intent().putExtra(NOTIFICATION_BODY_KEY, "Olá"))
        manager.handlePushIntent(Intent().putExtra("other", "value"))
        // The marketing and simple handlers each got exactly one push.
        assertEquals(1, marketing.received.size)
        assertEquals(1, simple.received.size)
        // The count is still just the first ORDER_OFFER push, so none of the later pushes reached
        // offer or statement.
        assertEquals(1, offer.received.size + statement.received.size)
    }
}

/*
 * Routes incoming offer notifications: each one is logged as received and then either shown at
 * once or queued while an offer screen is already open. displayOffer opens the matching screen and
 * starts a single expiration timer that posts an expiry event to one of two conflated channels
 * that screens subscribe to. Queue removals, denials and post-accept cleanup report OFFER_DENIED
 * to analytics and send a server log through logOffer. Network calls are made in launched or async
 * coroutines, so callers of loadLegacyOrder, acceptOffer and logOffer await the returned Deferred.
 */
package com.rendatix.driver.offer.data

import apollo.AcceptOfferMutation
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.offer.analytics.OfferAnalyticsEvents
import com.rendatix.driver.offer.data.model.OfferCode
import com.rendatix.driver.offer.data.model.OfferLogs
import com.rendatix.driver.offer.data.model.OfferLogs.OFFER_CLOSED
import com.rendatix.driver.offer.data.model.OfferLogs.OFFER_EXPIRED_REMOVED_FROM_QUEUE
import com.rendatix.driver.offer.data.model.OfferLogs.OFFER_PRESENTED
import com.rendatix.driver.offer.data.model.OfferLogs.OFFER_PRESENTED_FOR_REAL
import com.rendatix.driver.offer.data.model.OfferLogs.OFFER_RECEIVED
import com.rendatix.driver.offer.data.model.OfferLogs.OFFER_REMOVED_FROM_QUEUE
import com.rendatix.driver.offer.data.model.OfferNotification
import com.rendatix.driver.offer.ui.offer.OfferScreenState
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

@DebugOpenClass
@Singleton
class OfferUseCase @Inject constructor(
    private val client: OfferClient,
    private val systemData: SystemData,
    private val navigation: OfferNavigator
) : BaseUseCase() {

    /**
     * Holds only the latest undelivered event, so a subscription opened later still receives the
     * most recent one; used for native offer screens.
     */
    private val eventChannel: ConflatedBroadcastChannel<Event<OfferControllerEvents>> =
        ConflatedBroadcastChannel()

    /**
     * Same as eventChannel, but for offers shown in a web view, so the two kinds of screen only
     * see their own expiry events.
     */
    private val webViewEventChannel: ConflatedBroadcastChannel<Event<OfferControllerEvents>> =
        ConflatedBroadcastChannel()

    /**
     * At most one timer runs, because displayOffer cancels the previous job before starting a new
     * one.
     */
    private var expirationJob: Job? = null

    fun openSubscription(): ReceiveChannel<Event<OfferControllerEvents>> =
        eventChannel.openSubscription()

    fun openWebViewEventsSubscription(): ReceiveChannel<Event<OfferControllerEvents>> =
        webViewEventChannel.openSubscription()

    fun onReceiveNewOffer(offerPush: OfferNotification) {
        launch {
            logOffer(offerPush.idString, OFFER_RECEIVED, offerPush.uuid)
        }
        // Logging runs in its own coroutine, so routing the offer does not wait for the network.
        receiveNewOffer(offerPush)
    }

    fun stopExpirationProcess() {
        // The current timer is cancelled first so that a stale expiry event cannot fire for the
        // next offer shown.
        expirationJob?.cancel()
        OfferQueue.next {
            AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_DENIED) {
                putString("offer_id", it.offerId)
                putString(
                    "denied_by",
                    OFFER_EXPIRED_REMOVED_FROM_QUEUE.logParameter
                )
            }
            launch {
                logOffer(it.idString, OFFER_EXPIRED_REMOVED_FROM_QUEUE, it.uuid)
            }
        }?.let { displayOffer(it) }
    }

    /**
     * If the offer was still queued, it is dropped and reported as denied with the code; otherwise
     * subscribers get an OfferUpdateEvent so the screen can react.
     */
    fun handleOfferPushRemoveEvents(offerId: Int, code: OfferCode, offerUuid: String? = null) {
        if (OfferQueue.removeOffer(offerId)) {
            AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_DENIED) {
                putString("offer_id", offerId.toString())
                putString("denied_by", code.logParameter)
            }
            launch {
                logOffer(offerId.toString(), null, offerUuid, code)
            }
        } else eventChannel
            .trySendBlocking(Event(OfferUpdateEvent(offerId.toString(), code)))
    }

    fun cleanOfferQueueAfterAcceptSuccess() {
        // Drains the whole queue, reporting each entry as removed; if next yields null, the method
        // returns instead of looping.
        while (OfferQueue.isEmpty().not()) {
            OfferQueue.next()?.let {
                AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_DENIED) {
                    putString("offer_id", it.offerId)
                    putString(
                        "denied_by",
                        OFFER_REMOVED_FROM_QUEUE.logParameter
                    )
                }
                launch {
                    logOffer(it.idString, OFFER_REMOVED_FROM_QUEUE, it.uuid)
                }
            } ?: return
        }
    }

    @Throws(HttpException::class, IOException::class)
    fun loadLegacyOrder(offerId: String): Deferred<Response<ResponseBody>> =
        async { client.loadLegacyOrder(offerId).await() }

    @Throws(HttpException::class, IOException::class)
    fun acceptOffer(offerId: String): Deferred<AcceptOfferMutation.AcceptOfferMutation1> =
        async { client.acceptOffer(offerId).acceptOfferMutation()!! }

    @Throws(HttpException::class, IOException::class)
    fun rejectOffer(itineraryId: String?, offerUuid: String? = null, ) {
        launch {
            client.rejectOffer(itineraryId, offerUuid).await()
            // Tracked only after the request completes, so a failed request skips this event; null
            // ids are sent as empty strings.
            AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_REJECTED) {
                putString("offer_id", itineraryId ?: "")
                putString("offer_uuid", offerUuid ?: "")
            }
        }
    }

    private fun receiveNewOffer(notification: OfferNotification) {
        // While a screen is showing, duplicates are not queued twice; otherwise the offer replaces
        // nothing and opens right away.
        if (OfferScreenState.isDisplaying) {
            if (!OfferQueue.contains(notification))
                OfferQueue.add(notification)
        } else {
            displayOffer(notification)
        }
    }

    fun displayOffer(offerPush: OfferNotification) {
        // The expiration process: once the offer's time runs out, its screen is told it expired.
        expirationJob?.cancel()
        expirationJob = launch {
            // Waits for the remaining lifetime: with expirationMilliSeconds 30000 and createdTime
            // 5000 ms ago, it waits 25000 ms; if the time has already passed, the delay is
            // non-positive and the event is sent at once.
            delay(offerPush.expirationMilliSeconds - (System.currentTimeMillis() - offerPush.createdTime))
            if (offerPush.isWebViewPush) webViewEventChannel.trySendBlocking(Event(OfferWebViewExpired(offerPush)))
            else eventChannel.trySendBlocking(Event(OfferExpired(offerPush)))
        }
        if (offerPush.isWebViewPush) {
            // Web view pushes are opened by uuid, so isWebViewPush must only be true when uuid
            // is set, or this throws.
            navigation.openWebViewScreen(offerPush.uuid!!)
        } else {
            navigation.openScreen(offerPush.extras)
        }
    }

    @Throws(HttpException::class, IOException::class)
    fun logOffer(
        itineraryId: String?,
        offerLog: OfferLogs?,
        offerUuid: String? = null,
        offerCode: OfferCode? = null
    ): Deferred<Unit> = async {
        // Without a log type the offer is reported as denied with the given code
        if (offerLog == null) {
            // This call is outside the try below, so its failure reaches whoever awaits the
            // Deferred rather than being logged here.
            client.offerDenied(
                itineraryId,
                offerUuid,
                offerCode?.logParameter ?: "",
                systemData.gpsMode
            ).await()
            return@async
        }
        try {
            when (offerLog) {
                OFFER_RECEIVED -> client.offerReceived(itineraryId, offerUuid).await()
                OFFER_PRESENTED -> client.offerPresented(itineraryId, offerUuid).await()
                // All three kinds of removal are sent as denials, with the log type's own
                // parameter as the reason.
                OFFER_REMOVED_FROM_QUEUE, OFFER_CLOSED, OFFER_EXPIRED_REMOVED_FROM_QUEUE ->
                    client.offerDenied(
                        itineraryId,
                        offerUuid,
                        offerLog.logParameter,
                        systemData.gpsMode
                    ).await()
                OFFER_PRESENTED_FOR_REAL -> client.offerPresentedForReal(itineraryId, offerUuid).await()
                else -> {
                }
            }
        } catch (e: Exception) {
            // Failures of the typed log calls are only logged, so awaiting this Deferred does not
            // throw for them.
            Timber.e(e)
        }
    }
}

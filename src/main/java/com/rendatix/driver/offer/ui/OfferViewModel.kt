/*
 * Runs the offer screen logic for one offer id. Actions push a screen state into a conflated state
 * channel and send results as Event-wrapped items into a separate event channel; the UI reads both
 * through subscriptions. Accepting and legacy-order loading switch to AcceptingState, run the
 * use-case call in a coroutine, then report success, failure (server errors) or error (caught
 * exception) as separate events. The logging methods only print GraphQL exceptions. onCleared
 * closes both channels, which ends their subscriptions.
 */
package com.rendatix.driver.offer.ui

import apollo.AcceptOfferMutation
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.errors
import com.rendatix.driver.offer.analytics.OfferAnalyticsEvents
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.data.model.OfferCode
import com.rendatix.driver.offer.data.model.OfferLogs
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.trySendBlocking
import timber.log.Timber

class OfferViewModel(
    private val useCase: OfferUseCase,
    private val offerId: String
) : BaseViewModel() {

    /**
     * Starts in NormalState. Because the channel is conflated, a slow subscriber sees only the
     * latest state, so states sent in quick succession can be skipped.
     */
    private val stateChannel = ConflatedBroadcastChannel<OfferState>(OfferState.NormalState())
    /**
     * Has no initial value, so subscribers receive nothing until the first event is sent.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<OfferEvents>>()

    /**
     * Opened once at construction and shared by every reader, whereas openEventSubscription gives
     * each caller its own subscription.
     */
    val stateSubscription = stateChannel.openSubscription()
    fun openEventSubscription() = eventChannel.openSubscription()

    fun acceptOffer() {
        // The state is sent before the coroutine starts, so the UI shows AcceptingState while the
        // request runs.
        stateChannel.trySendBlocking(OfferState.AcceptingState())
        launch {
            try {
                val result = useCase.acceptOffer(offerId).await()

                if (result.isSuccessfully()) {
                    useCase.cleanOfferQueueAfterAcceptSuccess()
                    onAcceptOfferSuccess()
                } else {
                    // Relies on errors() being non-null whenever isSuccessfully() is false;
                    // otherwise the !! throws inside the coroutine.
                    onAcceptOfferFailed(result.errors()!!)
                }
            } catch (e: GraphQLException) {
                Timber.e(Exception("Error on acceptOffer: ${e.message}"))
                e.printStackTrace()
                onAcceptOfferError(e)
            }
        }
    }

    fun rejectOffer() {
        // The result is not awaited, so NormalState and the rejected event are sent right after
        // the call returns, whatever its outcome.
        useCase.rejectOffer(offerId)
        stateChannel.trySendBlocking(OfferState.NormalState())
        eventChannel.trySendBlocking(Event(OfferRejectedSuccess()))
    }

    fun loadLegacyOrder() {
        stateChannel.trySendBlocking(OfferState.AcceptingState())

        launch {
            try {
                val result = useCase.loadLegacyOrder(offerId).await()

                // A non-successful response goes to the failure event with the errors() string,
                // and a successful one passes its body text as the order JSON.
                if (result.isSuccessful) {
                    onLoadLegacyOrderSuccess(result.body()!!.string())
                } else {
                    onLoadLegacyOrderFailed(result.errors())
                }

            } catch (e: IOException) {
                e.printStackTrace()
                onLoadLegacyOrderError(e)
            }
        }
    }

    fun logOfferPresented() {
        launch {

            try {
                useCase.logOffer(offerId, OfferLogs.OFFER_PRESENTED).await()
            } catch (ex: GraphQLException) {
                ex.printStackTrace()
            }
        }
    }

    fun logOfferPresentedForReal() {
        launch {
            try {
                useCase.logOffer(offerId, OfferLogs.OFFER_PRESENTED_FOR_REAL).await()
            } catch (ex: GraphQLException) {
                ex.printStackTrace()
            }
        }
    }

    fun logOfferDeniedPresented(code: OfferCode) {
        launch {
            try {
                // Sends no log type, only the denial code.
                useCase.logOffer(offerId, null, null, code).await()
            } catch (ex: GraphQLException) {
                ex.printStackTrace()
            }
        }
    }

    fun logOfferDenied(offerLog: OfferLogs) {
        launch {
            try {
                useCase.logOffer(offerId, offerLog).await()
            } catch (ex: GraphQLException) {
                ex.printStackTrace()
            }
        }

    }

    fun closeCurrentOffer() {
        // Changes neither state nor events.
        useCase.stopExpirationProcess()
    }

    /**
     * Unlike the failure paths, this does not reset the state, so it stays at AcceptingState.
     */
    private fun onAcceptOfferSuccess() {
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_ACCEPTED) {
            putString("offer_id", offerId)
        }
        eventChannel.trySendBlocking(Event(OfferAcceptedSuccess()))
    }

    /**
     * Used for thrown exceptions, while onAcceptOfferFailed handles server-reported errors. Both
     * record the same analytics event.
     */
    private fun onAcceptOfferError(exception: GraphQLException) {
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_ACCEPTED_ERROR) {
            putString("offer_id", offerId)
        }

        stateChannel.trySendBlocking(OfferState.NormalState())
        eventChannel.trySendBlocking(Event(OfferAcceptedError(exception)))
    }

    private fun onAcceptOfferFailed(errors: List<AcceptOfferMutation.Error>) {
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_ACCEPTED_ERROR) {
            putString("offer_id", offerId)
        }

        stateChannel.trySendBlocking(OfferState.NormalState())
        eventChannel.trySendBlocking(Event(OfferAcceptedFailure(errors)))
    }

    private fun onLoadLegacyOrderSuccess(orderJson: String) {
        stateChannel.trySendBlocking(OfferState.NormalState())
        eventChannel.trySendBlocking(Event(LoadLegacyOrderSuccess(orderJson)))
    }

    private fun onLoadLegacyOrderError(exception: IOException) {
        stateChannel.trySendBlocking(OfferState.NormalState())
        eventChannel.trySendBlocking(Event(LoadLegacyOrderError(exception)))
    }

    private fun onLoadLegacyOrderFailed(errors: String) {
        stateChannel.trySendBlocking(OfferState.NormalState())
        eventChannel.trySendBlocking(Event(LoadLegacyOrderFailure(errors)))
    }

    public override fun onCleared() {
        // Closing the channels ends the UI's open subscriptions before the base class cleanup
        // runs.
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }
}

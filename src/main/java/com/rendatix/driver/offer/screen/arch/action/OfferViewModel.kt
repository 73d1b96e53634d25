/*
 * Drives the screen for one offer id. User actions (accept, reject, load a legacy order) go
 * through OfferUseCase, and their outcomes are published on two conflated broadcast channels: one
 * holds the screen state, the other holds one-off events wrapped in Event. Accept and legacy-order
 * loading first switch the state to AcceptingState, then a coroutine awaits the use case result.
 * The failure and error handlers reset the state to NormalState before emitting their event.
 * Logging calls run in the background and only print exceptions. onCleared closes both channels.
 */
package com.rendatix.driver.offer.screen.arch.action

import apollo.AcceptOfferMutation

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.errors
import com.rendatix.driver.offer.data.OfferCode
import com.rendatix.driver.offer.data.OfferLogs
import com.rendatix.driver.offer.data.OfferRejectLogs
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driver.offer.screen.analytics.OfferAnalyticsEvents

import java.io.IOException

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.sendBlocking

class OfferViewModel(
    private val useCase: OfferUseCase,
    private val offerId: String
) : BaseViewModel() {

    /**
     * Starts in NormalState, so a new subscriber receives a state at once; being conflated, the
     * channel keeps only the latest state.
     */
    private val stateChannel = ConflatedBroadcastChannel<OfferState>(OfferState.NormalState())
    /**
     * Has no initial value, so subscribers receive nothing until the first event; after that, each
     * new subscription first gets the most recent event.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<OfferEvents>>()

    /**
     * Opened once at construction, so every reader of this property shares one subscription,
     * unlike events, which get a fresh subscription per call.
     */
    val stateSubscription: ReceiveChannel<OfferState> = stateChannel.openSubscription()

    fun openEventSubscription(): ReceiveChannel<Event<OfferEvents>> = eventChannel.openSubscription()

    /**
     * Only GraphQLException is caught. On success the offer queue is cleaned before the success
     * event, and no state is sent, so the state stays AcceptingState.
     */
    fun acceptOffer() {
        stateChannel.sendBlocking(OfferState.AcceptingState())
        launch {
            try {
                val result = useCase.acceptOffer(offerId).await()

                if (result.isSuccessfully()) {
                    useCase.cleanOfferQueueAfterAcceptSuccess()
                    onAcceptOfferSuccess()
                } else {
                    onAcceptOfferFailed(result.errors()!!)
                }
            } catch (e: GraphQLException) {
                e.printStackTrace()
                onAcceptOfferError(e)
            }
        }
    }

    /**
     * Sends NormalState and a rejected event right after calling the use case, without awaiting
     * any result; the default log parameter marks a plain rejection.
     */
    fun rejectOffer(logParam: OfferRejectLogs = OfferRejectLogs.OFFER_REJECTED) {
        useCase.rejectOffer(offerId, logParam)
        stateChannel.sendBlocking(OfferState.NormalState())
        eventChannel.sendBlocking(Event(OfferRejectedSuccess()))
    }

    private fun onAcceptOfferSuccess() {
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_ACCEPTED) {
            putString("offer_id", offerId)
        }
        eventChannel.sendBlocking(Event(OfferAcceptedSuccess()))
    }

    private fun onAcceptOfferError(exception: GraphQLException) {
        stateChannel.sendBlocking(OfferState.NormalState())
        eventChannel.sendBlocking(Event(OfferAcceptedError(cause = exception as IOException)))
    }

    private fun onAcceptOfferFailed(errors: List<AcceptOfferMutation.Error>) {
        stateChannel.sendBlocking(OfferState.NormalState())
        eventChannel.sendBlocking(Event(OfferAcceptedFailure(errors = errors)))
    }

    /**
     * Uses AcceptingState as the busy state; on success the response body is read as a string and
     * carried in the event.
     */
    fun loadLegacyOrder() {
        stateChannel.sendBlocking(OfferState.AcceptingState())
        launch {
            try {
                val result = useCase.loadLegacyOrder(offerId).await()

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

    private fun onLoadLegacyOrderSuccess(result: String) {
        stateChannel.sendBlocking(OfferState.NormalState())
        eventChannel.sendBlocking(Event(LoadLegacyOrderSuccess(result)))
    }

    private fun onLoadLegacyOrderError(exception: IOException) {
        stateChannel.sendBlocking(OfferState.NormalState())
        eventChannel.sendBlocking(Event(LoadLegacyOrderError(cause = exception)))
    }

    private fun onLoadLegacyOrderFailed(errors: String) {
        stateChannel.sendBlocking(OfferState.NormalState())
        eventChannel.sendBlocking(Event(LoadLegacyOrderFailure(errors = errors)))
    }

    /**
     * Runs in the background: a GraphQLException is only printed and never reaches the state or
     * event channels.
     */
    fun logOfferPresented() {
        launch {
            try {
                useCase.logOffer(offerId, OfferLogs.OFFER_PRESENTED).await()
            } catch (e: GraphQLException) {
                e.printStackTrace()
            }
        }
    }

    fun logOfferDeniedPresented(code: OfferCode) {
        launch {
            try {
                // The log value comes from the given code's presented parameter rather than a
                // fixed OfferLogs entry.
                useCase.logOffer(offerId, code.logParameterPresented).await()
            } catch (e: GraphQLException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only stops the expiration process; the state and the channels are left unchanged.
     */
    fun closeCurrentOffer() {
        useCase.stopExpirationProcess()
    }

    /**
     * Closing both channels ends every open subscription before the base class cleans up.
     */
    override fun onCleared() {
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }
}

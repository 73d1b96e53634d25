/*
 * Runs the transfer method change flow. Screen states go through one conflated channel and
 * one-shot results go through another, each exposed as a subscription opened at construction. Init
 * publishes UserTermsState(false) and records the terms version from each content emission.
 * requestChangeTransferMethod sends a loading state, awaits the use case, and on every outcome
 * replaces the loading state before sending a success, failure or exception event. onCleared
 * closes both channels, which ends the view's reading loops.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

import apollo.AvailableTransferMethodsQuery
import apollo.UpdateDriverTransferMethodMutation
import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.analytics.transferpayment.TransferPaymentAnalyticsEvents
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.trySendBlocking

class TransferPaymentViewModel(private val useCase: TransferPaymentUseCase,
                               private val transferMethod: TransferMethod,
                               private val contentData: ReceiveChannel<AvailableTransferMethodsQuery.Data>) :
    BaseViewModel() {

    /**
     * Set from the latest content emission and read by requestChangeTransferMethod; reading it
     * before any emission throws UninitializedPropertyAccessException.
     */
    private lateinit var termsAndConditionsVersion: String

    /**
     * Conflated: only the newest state is kept, so a slow reader can skip intermediate states but
     * always gets the latest.
     */
    private val stateChannel = ConflatedBroadcastChannel<TransferPaymentState>()

    private val eventChannel = ConflatedBroadcastChannel<Event<TransferPaymentEvents>>()

    /**
     * Opened during construction, before init sends its first state, so that state is already
     * waiting when the view starts reading.
     */
    val stateSubscription: ReceiveChannel<TransferPaymentState> = stateChannel.openSubscription()

    val eventSubscription: ReceiveChannel<Event<TransferPaymentEvents>> = eventChannel.openSubscription()

    init {
        stateChannel.trySendBlocking(UserTermsState(false))
        launch {
            contentData.consumeEach {
                // Each later emission overwrites the version, and a null termsAndConditions throws
                // at the !!.
                termsAndConditionsVersion = it.termsAndConditions()!!.version()
            }
        }
    }

    fun requestChangeTransferMethod() {
        // Loading is published before the coroutine starts, so the view disables its controls
        // right away.
        stateChannel.trySendBlocking(ChangeTransferMethodLoadingState())

        launch {
            try {
                val result = useCase.requestChangeTransferMethod(transferMethod, termsAndConditionsVersion).await()
                if (result.isSuccessfully()) onRequestChangeTransferMethodSuccess()
                else onRequestChangeTransferMethodFailed(result.errors())
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                onRequestChangeTransferMethodError(exception)
            }
        }
    }

    /**
     * The view's checkbox listener calls this with each new checked value.
     */
    fun changeTermsOfUseState(checked: Boolean) {
        stateChannel.trySendBlocking(UserTermsState(checked))
    }

    private fun onRequestChangeTransferMethodSuccess() {
        // There is no else branch, so every added TransferMethod value needs its own analytics
        // entry.
        val analyticsTransferMethodEvent = when (transferMethod) {
            TransferMethod.DEPOSIT_WEEKLY -> TransferPaymentAnalyticsEvents.TRANSFER_METHOD_WEEKLY_SUBMIT
            TransferMethod.DEPOSIT_MONTHLY -> TransferPaymentAnalyticsEvents.TRANSFER_METHOD_MONTHLY_SUBMIT
        }
        AnalyticsFacade.trackEvent(analyticsTransferMethodEvent)
        // The loading state is replaced before the event is sent; the two failure handlers below
        // keep the same order.
        stateChannel.trySendBlocking(UserTermsState())
        eventChannel.trySendBlocking(Event(ChangeTransferMethodSuccess()))
    }

    private fun onRequestChangeTransferMethodError(exception: GraphQLException) {
        stateChannel.trySendBlocking(UserTermsState())
        eventChannel.trySendBlocking(Event(ShowExceptionError(exception)))
    }

    private fun onRequestChangeTransferMethodFailed(errors: List<UpdateDriverTransferMethodMutation.Error>?) {
        stateChannel.trySendBlocking(UserTermsState())
        eventChannel.trySendBlocking(Event(ChangeTransferMethodError(errors)))
    }

    /**
     * Both channels close before the base cleanup runs, which ends the subscriptions the view
     * reads in its loops.
     */
    public override fun onCleared() {
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }
}

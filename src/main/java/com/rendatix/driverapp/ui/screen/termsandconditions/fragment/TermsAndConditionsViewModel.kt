/*
 * Drives the terms and conditions screen by loading the terms through the use case, storing them
 * on the shared info view model, and letting the user accept a version. Each action first posts a
 * busy state, then a coroutine awaits the use case and posts the resulting state to stateChannel.
 * Acceptance outcomes also send a one-off event to eventChannel. The UI reads both through
 * subscriptions opened at construction, and every acceptance outcome returns the screen to
 * NormalState with acceptance enabled.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions.fragment

import apollo.termsandconditions.TermsAndConditionsAcceptMutation
import apollo.termsandconditions.TermsAndConditionsQuery
import apollo.type.TermsAndConditionsContentsEnum
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.analytics.termsandconditions.TermsAndConditionsAnalyticsEvents
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase
import com.rendatix.driverapp.ui.screen.termsandconditions.AcceptTermsFailure
import com.rendatix.driverapp.ui.screen.termsandconditions.AcceptTermsSuccess
import com.rendatix.driverapp.ui.screen.termsandconditions.AcceptingTermsState
import com.rendatix.driverapp.ui.screen.termsandconditions.ErrorState
import com.rendatix.driverapp.ui.screen.termsandconditions.LoadingTermsState
import com.rendatix.driverapp.ui.screen.termsandconditions.NormalState
import com.rendatix.driverapp.ui.screen.termsandconditions.ShowExceptionError
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsAcceptEvents
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsState
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking

class TermsAndConditionsViewModel(
    private val termsUseCase: TermsAndConditionsUseCase,
    private val termsInfoViewModel: TermsAndConditionsInfoViewModel
) : BaseViewModel() {

    /**
     * The channel is conflated, so a subscriber sees only the newest state, and the NormalState()
     * seed gives a new subscription a value straight away.
     */
    private val stateChannel = ConflatedBroadcastChannel<TermsAndConditionsState>(NormalState())

    /**
     * There is no initial value, so the subscription waits until the first accept outcome, and an
     * unread event is replaced if a newer one arrives.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<TermsAndConditionsAcceptEvents?>>()

    val stateSubscription: ReceiveChannel<TermsAndConditionsState> = stateChannel.openSubscription()

    val eventSubscription: ReceiveChannel<Event<TermsAndConditionsAcceptEvents?>>

    init {
        eventSubscription = eventChannel.openSubscription()
    }

    fun queryTerms(contentType: TermsAndConditionsContentsEnum) {

        // The loading state is posted before the coroutine starts, so the UI shows it while the
        // request is in flight, and a conflated channel takes it without waiting.
        stateChannel.trySendBlocking(LoadingTermsState())

        launch {
            try {
                val conditions = termsUseCase.queryTerms(contentType).await()
                onLoadingTermsSuccess(conditions)
            } catch (exception: GraphQLException) {
                onLoadingTermsFailure(exception)
                exception.printStackTrace()
            }
        }
    }

    fun acceptTerms(version: String) {

        stateChannel.trySendBlocking(AcceptingTermsState())

        launch {
            try {
                val conditions = termsUseCase.acceptTerms(version).await()
                // A completed mutation can still report rejection, so when isSuccessfully is false
                // its error list goes out as an AcceptTermsFailure event instead of a success.
                when (conditions.isSuccessfully) {
                    true -> onAcceptingTermsSuccess()
                    false -> onAcceptingTermsFailure(conditions.errors()!!)
                }
            } catch (exception: GraphQLException) {
                onAcceptingTermsFailure(exception)
                exception.printStackTrace()
            }
        }
    }

    private fun onLoadingTermsSuccess(
        terms: TermsAndConditionsQuery.TermsAndConditions
    ) {
        // The shared info view model is filled before the state changes, so observers that react
        // to NormalState(canAcceptTerms = true) find version, category and content already set.
        with(termsInfoViewModel) {
            version = terms.version()
            category = terms.category()
            content = terms.content()
        }

        stateChannel.trySendBlocking(NormalState(canAcceptTerms = true))
    }

    private fun onLoadingTermsFailure(exception: GraphQLException) =
        stateChannel.trySendBlocking(ErrorState(exception))

    private fun onAcceptingTermsSuccess() {

        AnalyticsFacade.trackEvent(TermsAndConditionsAnalyticsEvents.ACCEPTED_USER_TERMS)

        stateChannel.trySendBlocking(NormalState(canAcceptTerms = true))

        eventChannel.trySendBlocking(Event(AcceptTermsSuccess()))
    }

    private fun onAcceptingTermsFailure(errors: List<TermsAndConditionsAcceptMutation.Error>) {

        stateChannel.trySendBlocking(NormalState(canAcceptTerms = true))

        eventChannel.trySendBlocking(Event(AcceptTermsFailure(errors)))
    }

    /**
     * This overload is chosen by argument type and handles transport or GraphQL exceptions rather
     * than server-reported errors, sending ShowExceptionError instead of AcceptTermsFailure.
     */
    private fun onAcceptingTermsFailure(exception: GraphQLException) {

        stateChannel.trySendBlocking(NormalState(canAcceptTerms = true))

        eventChannel.trySendBlocking(Event(ShowExceptionError(exception)))
    }

    /**
     * Closing both channels ends stateSubscription and eventSubscription, so their collectors
     * finish when the view model is cleared.
     */
    override fun onCleared() {
        stateChannel.close()
        eventChannel.close()

        super.onCleared()
    }
}

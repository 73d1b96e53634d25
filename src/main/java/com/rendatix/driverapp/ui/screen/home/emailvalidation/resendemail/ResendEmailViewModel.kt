/*
 * Holds the resend-email screen's state and sends the verification request. It keeps two conflated
 * broadcast channels, whose subscriptions the fragment reads. Text changes replace the state with
 * NormalState, using the validator's verdict on the address. A request first emits LoadingState,
 * then the use case result becomes either a one-shot success event followed by NormalState, or an
 * ErrorState built from the returned errors or a caught GraphQLException.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

import apollo.RequestEmailVerificationMutation
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailAnalyticsEvents
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking

class ResendEmailViewModel(
    private val validationUseCase: ValidationUseCase,
    private val validator: Validator
) : BaseViewModel() {

    /**
     * Starts with a plain NormalState and keeps only the latest state, so sending never suspends.
     */
    private val stateChannel = ConflatedBroadcastChannel<ResendEmailState>(NormalState())
    /**
     * Has no initial value, so a subscriber receives nothing until the first success.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<ResendEmailSuccess>>()

    val stateSubscription: ReceiveChannel<ResendEmailState> = stateChannel.openSubscription()
    val eventSubscription: ReceiveChannel<Event<ResendEmailSuccess>> = eventChannel.openSubscription()


    fun onEmailTextChange(email: String) {
        // Any new text also replaces an ErrorState, which clears a shown error once the user edits
        // the address.
        stateChannel.trySendBlocking(NormalState(canSubmitEmail = validator.isValidEmail(email)))
    }

    fun requestUpdateEmail(email: String) {
        stateChannel.trySendBlocking(LoadingState())

        // Only GraphQLException is caught here; any other exception leaves the state at
        // LoadingState.
        launch {
            try {
                val result = validationUseCase.requestEmailValidation(email).await()
                if (result.isSuccessfully) {
                    onUpdateSuccess()
                } else {
                    // A completed call that is not successful carries its errors in the result
                    // rather than throwing.
                    onUpdateFailure(result.errors())
                }
            } catch (e: GraphQLException) {
                onUpdateFailure(e)
                e.printStackTrace()
            }
        }
    }

    private fun onUpdateSuccess() {
        AnalyticsFacade.trackEvent(EmailAnalyticsEvents.RESEND_EMAIL_VALIDATION)
        // The success event goes out before the state resets, so the fragment navigates away based
        // on the event.
        eventChannel.trySendBlocking(Event(ResendEmailSuccess()))
        stateChannel.trySendBlocking(
            NormalState(
                canSubmitEmail = true
            )
        )
    }

    private fun onUpdateFailure(exception: Exception) {
        stateChannel.trySendBlocking(ErrorState(exception))
    }

    private fun onUpdateFailure(emailErrors: List<RequestEmailVerificationMutation.Error>) {
        stateChannel.trySendBlocking(ErrorState(emailErrors))
    }

    override fun onCleared() {
        // Closing both channels ends the fragment's consumeEach loops.
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }
}

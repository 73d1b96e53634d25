/*
 * Drives a pre-signup screen where the user enters another driver's referral code: a six-character
 * code triggers a lookup of that driver, and linkDriver submits the referral. Screen state goes
 * out on a conflated broadcast channel seeded with a default NormalState, while one-off outcomes
 * (driver details, error lists, exceptions) are wrapped in Event and sent on a second conflated
 * channel. Lookups and link requests run as coroutines launched from the view model. Each outcome
 * handler first pushes the new state and then the event. onCleared closes both channels.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.rendatix.driver.presignup.screen.dgd.arch

import apollo.dgd.DriverAvailableForReferralQuery
import apollo.dgd.DriverReferralMutation

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsEvents

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.sendBlocking

private const val REFERRAL_CODE_SIZE = 6

class PreSignUpDGDViewModel(private val useCase: PreSignUpDGDUseCase) : BaseViewModel() {

    /**
     * Conflated, so a reader sees only the most recent state. The initial NormalState means a
     * subscription opened at construction has a value to read right away.
     */
    private val stateChannel = ConflatedBroadcastChannel<PreSignUpDGDState>(
        PreSignUpDGDState.NormalState()
    )
    /**
     * Has no initial value, so its subscription waits for the first outcome. Being conflated, an
     * event not yet read is replaced by a newer one.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<DriverGetDriverEvents>>()

    /**
     * Both subscriptions are opened once, when the view model is built, and are shared by whoever
     * reads these properties.
     */
    val stateSubscription: ReceiveChannel<PreSignUpDGDState> = stateChannel.openSubscription()
    val eventSubscription: ReceiveChannel<Event<DriverGetDriverEvents>> = eventChannel.openSubscription()

    /**
     * Holds only the most recent lookup so the next text change can cancel it. Link requests are
     * not kept here and are never cancelled.
     */
    private var loadDriverJob: Job? = null

    /**
     * Only an exact length of REFERRAL_CODE_SIZE (6) starts a lookup. Any other length, including
     * empty input, resets to the default NormalState. Every edit that reaches 6 characters starts
     * a new lookup, and every edit cancels any lookup still running, so only the latest code sets
     * the state.
     */
    fun onReferralCodeTextChange(referralCode: String) {
        loadDriverJob?.cancel()
        if (referralCode.length == REFERRAL_CODE_SIZE) {
            loadDriver(referralCode)
        } else {
            stateChannel.sendBlocking(
                PreSignUpDGDState.NormalState()
            )
        }

    }

    fun linkDriver(referralCode: String) {

        // Sent before the coroutine starts, so the linking state is published before the request
        // goes out.
        stateChannel.sendBlocking(PreSignUpDGDState.LinkingDriverState())

        launch {

            try {
                // apply makes the response the receiver. isSuccessfully() chooses between the
                // success handler and passing errors() to the failure handler. Only
                // GraphQLException is caught here.
                useCase.linkIndicatedDriver(referralCode).await().apply {

                    if (isSuccessfully()) {
                        onLinkDriverSuccess(referralCode)
                    } else {
                        onLinkDriverFailed(errors())
                    }
                }
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                onLinkDriverError(exception)
            }
        }
    }

    private fun loadDriver(referralCode: String) {

        // Published before launching, so the UI shows loading while the lookup runs.
        stateChannel.sendBlocking(PreSignUpDGDState.LoadingDriverState())

        loadDriverJob = launch {
            try {
                useCase.requestIndicatedDriver(referralCode).await().apply {

                    if (isSuccessfully()) {
                        // The event carries the driver's full name and the high-resolution profile
                        // photo URL.
                        onLoadDriverSuccess(this.fullName(), this.photoUrl().profileHighRes())
                    } else {
                        onLoadDriverFailed(errors())
                    }
                }
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                onLoadDriverError(exception)
            }
        }
    }

    private fun onLinkDriverSuccess(referralCode: String) {
        // Analytics records the submitted code under "dgd_code" before the state and event are
        // sent.
        AnalyticsFacade.trackEvent(PreSignupAnalyticsEvents.PRE_SIGNUP_DGD_SUCCESS) {
            putString("dgd_code", referralCode)
        }
        // Success, failure and exception on linking all restore this same state, with the driver
        // shown and submission enabled, so only the event tells them apart.
        stateChannel.sendBlocking(
            PreSignUpDGDState.NormalState(
                shouldShowDriver = true,
                canSubmitReferralCode = true
            )
        )

        eventChannel.sendBlocking(Event(LinkDriverSuccess()))
    }

    private fun onLinkDriverFailed(errors: List<DriverReferralMutation.Error>) {

        stateChannel.sendBlocking(
            PreSignUpDGDState.NormalState(
                shouldShowDriver = true,
                canSubmitReferralCode = true
            )
        )

        eventChannel.sendBlocking(Event(LinkDriverFailure(errors)))
    }

    private fun onLinkDriverError(exception: GraphQLException) {

        stateChannel.sendBlocking(
            PreSignUpDGDState.NormalState(
                shouldShowDriver = true,
                canSubmitReferralCode = true
            )
        )

        eventChannel.sendBlocking(Event(LinkDriverError(exception)))
    }

    private fun onLoadDriverSuccess(driverName: String, driverPhoto: String) {
        stateChannel.sendBlocking(
            PreSignUpDGDState.NormalState(
                shouldShowDriver = true,
                canSubmitReferralCode = true
            )
        )

        eventChannel.sendBlocking(
            Event(
                LoadDriverSuccess(
                    driverName,
                    driverPhoto
                )
            )
        )
    }

    private fun onLoadDriverFailed(errors: List<DriverAvailableForReferralQuery.Error>) {

        // A failed or erroring lookup hides the driver and disables submission, unlike the link
        // outcomes, which keep both on.
        stateChannel.sendBlocking(
            PreSignUpDGDState.NormalState(
                shouldShowDriver = false,
                canSubmitReferralCode = false
            )
        )

        eventChannel.sendBlocking(Event(LoadDriverFailure(errors)))
    }

    private fun onLoadDriverError(exception: GraphQLException) {
        stateChannel.sendBlocking(
            PreSignUpDGDState.NormalState(
                shouldShowDriver = false,
                canSubmitReferralCode = false
            )
        )

        eventChannel.sendBlocking(Event(LoadDriverError(exception)))
    }

    override fun onCleared() {
        // Closing the channels ends the subscriptions opened from them before the base class
        // cleanup runs.
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }

}

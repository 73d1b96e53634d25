/*
 * Drives the home screen: it publishes loading, normal and error states through stateData, and it
 * picks the next screen from the driver's data. requestUserData sets the loading state, awaits the
 * use case, then sets the normal state and routes. On a GraphQLException for a logged driver, it
 * falls back to the values in DriverStore. Any other failure becomes an ErrorState. Constructing
 * the view model also starts a push token update, and that update's failures are ignored. The
 * server data and the stored fallback both go through the same trackUserStatus and navigate rules.
 */
package com.rendatix.driverapp.ui.screen.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import apollo.DriverNodeQuery

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsStore
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driverapp.analytics.home.HomeAnalyticsEvents
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * navigator is a public var, so each navigate call uses whatever navigator is set when it runs.
 */
class HomeViewModel(
    var navigator: HomeNavigator,
    private val driverUseCase: DriverUseCase,
    private val driverStore: DriverStore
) : BaseViewModel() {

    /**
     * Only this class writes the state; observers get the read-only stateData view below.
     */
    private val stateLiveData = MutableLiveData<HomeState>()
    val stateData: LiveData<HomeState> = stateLiveData

    init {
        // Runs once for each instance, so the push token update starts as soon as the view model
        // is created.
        updatePushToken()
    }

    fun requestUserData() {
        // Set before launch so observers see loading before any result arrives; LiveData's value
        // setter requires the main thread.
        stateLiveData.value = LoadingState()
        launch {
            val driver = driverUseCase.requestUserData().await()
            onRequestDriverSuccess(driver)
        }
    }

    private fun updatePushToken() {
        launch {
            try {
                driverUseCase.updatePushTokenAsync().await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed push token update does not change the screen state
            }
        }
    }

    private fun onRequestDriverSuccess(driver: DriverNodeQuery.Driver) {
        // Assigned from inside the coroutine, so this relies on the coroutine resuming on the main
        // thread.
        stateLiveData.value = NormalState()
        checkUserDataAndNavigate(driver)
    }

    /**
     * Failures from the user data request arrive here; push token update failures are kept
     * inside updatePushToken and do not move the screen to the fallback or error state.
     */
    override fun onError(exception: Exception) {
        // On a GraphQL failure for a logged driver, fall back to the locally stored driver data
        if (exception is GraphQLException && driverStore.isLogged) {
            stateLiveData.value = NormalState()
            // Stored values stand in for the server response, so the sign-up tracking and routing
            // match the success path.
            val userStatus = driverStore.operationalStatus
            trackUserStatus(userStatus, driverStore.driverId.toInt())
            navigate(driverStore.isAbleToTakeRoutes,
                driverStore.isEmailVerified,
                driverStore.hasAcceptedUserTerms,
                driverStore.email,
                driverStore.firstName,
                userStatus)
        } else {
            // Non-IO failures are rewrapped as an IOException that keeps only the message, so
            // ErrorState always holds an IOException.
            super.onError(exception)
            when (exception) {
                is IOException -> onRequestFailed(exception)
                else -> onRequestFailed(IOException(exception.message))
            }
        }
    }

    private fun onRequestFailed(exception: IOException) {
        stateLiveData.value = ErrorState(exception)
    }

    private fun checkUserDataAndNavigate(driver: DriverNodeQuery.Driver) {
        // The signatures of trackUserStatus and navigate accept a null status.
        val userStatus = DriverOperationStatus.byStatus(driver.operationalStatus())
        trackUserStatus(userStatus, driver.pk())
        navigate(driver.isAbleToTakeRoutes,
            driver.emailIsVerified(),
            driver.isAcceptedUserTerms,
            driver.email(),
            driver.firstName(),
            userStatus)
    }

    /**
     * Fires COMPLETE_SIGN_UP only for ON_QUEUE while the flag is set, then clears the flag, so the
     * event is sent once until the flag is set again; a null driverId is sent as 0.
     */
    private fun trackUserStatus(userStatus: DriverOperationStatus?, driverId: Int?) {
        if (userStatus == DriverOperationStatus.ON_QUEUE) {
            if (AnalyticsStore.shouldTrackPreSignUpCompleted) {
                AnalyticsFacade.trackEvent(HomeAnalyticsEvents.COMPLETE_SIGN_UP) {
                    putInt("driver_id", driverId ?: 0)
                }
                AnalyticsStore.shouldTrackPreSignUpCompleted = false
            }
        }
    }

    private fun navigate(
        isAbleToTakeRoutes: Boolean,
        isEmailVerified: Boolean,
        isAcceptedUserTerms: Boolean,
        email: String,
        firstName: String,
        userStatus: DriverOperationStatus?
    ) {
        // Branch order sets the priority. A driver able to take routes opens the map even if the
        // email is unverified. An unverified email beats the registration checks.
        // INCOMPLETE_REGISTER with terms accepted opens the completed pre-sign-up screen, and
        // without terms accepted it opens the terms screen. Every other status, including null,
        // opens the status screen.
        when {
            isAbleToTakeRoutes -> navigator.openOldMapActivity()
            !isEmailVerified -> navigator.openEmailValidation(email)
            userStatus == DriverOperationStatus.INCOMPLETE_REGISTER && isAcceptedUserTerms -> navigator.openCompletedPreSignUp(firstName)
            userStatus == DriverOperationStatus.INCOMPLETE_REGISTER -> navigator.openTermsAndConditions(firstName)
            else -> navigator.openDriverOperationStatus(userStatus)
        }
    }
}

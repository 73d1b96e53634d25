/*
 * Drives the terms-and-conditions screen: it loads the terms through the use case, copies their
 * version, category and content into the shared info view model, and accepts a given version.
 * Screen state goes out on termsData, while the one-shot accept results go out as Event-wrapped
 * values on eventData. Every coroutine runs on the main context under one Job, which is cancelled
 * in onCleared.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import apollo.termsandconditions.TermsAndConditionsAcceptMutation
import apollo.termsandconditions.TermsAndConditionsQuery
import apollo.type.TermsAndConditionsContentsEnum

import com.rendatix.driverapp.data.analytics.AnalyticsFacade
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driver.base.thread.CoroutineContextProvider

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch

class TermsAndConditionsViewModel(
    private val termsUseCase: TermsAndConditionsUseCase,
    private val errorAssetsParser: ErrorAssetsParser,
    private val contextProvider: CoroutineContextProvider,
    private val termsInfoViewModel: TermsAndConditionsInfoViewModel
) : ViewModel() {

    private val termsLiveData = MutableLiveData<TermsAndConditionsState>()
    private val eventLiveData = MutableLiveData<Event<TermsAndConditionsAcceptEvents>>()
    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared cancels requests
     * still in flight.
     */
    private val job = Job()

    val termsData: LiveData<TermsAndConditionsState>
        get() = termsLiveData

    val eventData : LiveData<Event<TermsAndConditionsAcceptEvents>>
    get() = eventLiveData

    init {
        // Starts as NormalState() with its default argument, unlike the NormalState(true) set
        // after a load or accept completes.
        termsLiveData.value = NormalState()
    }

    fun queryTerms(contentType: TermsAndConditionsContentsEnum) {

        // Set synchronously before the coroutine starts, so observers see the loading state before
        // the request begins.
        termsLiveData.value = LoadingTermsState()

        // Running on the main context lets the result handlers assign LiveData.value directly,
        // which must be done on the main thread.
        launch(contextProvider.main + job) {
            try {
                val response = termsUseCase.queryTerms(contentType).await()
                onLoadingTermsSuccess(response)
            } catch (exception: GraphQLException) {
                onLoadingTermsFailure(exception, errorAssetsParser)
                exception.printStackTrace()
            }
        }
    }

    fun acceptTerms(version: String) {

        termsLiveData.value = AcceptingTermsState()

        launch(contextProvider.main + job) {
            try {
                val response = termsUseCase.acceptTerms(version).await()

                if (response.isSuccessfully) {
                    onAcceptingTermsSuccess()
                } else {
                    // An unsuccessful response hands its errors() list to the failure handler.
                    val errors = response.errors()!!
                    onAcceptingTermsFailure(errors)
                }
            } catch (exception: GraphQLException) {
                onAcceptingTermsFailure(exception)
                exception.printStackTrace()
            }
        }

    }

    private fun onLoadingTermsSuccess(terms: TermsAndConditionsQuery.TermsAndConditions) {

        // Filled in before the state change below, so observers reacting to NormalState(true) find
        // the info already set.
        termsInfoViewModel.apply {
            this.version = terms.version()
            this.category = terms.category()
            this.content = terms.content()
        }

        this.termsLiveData.value = NormalState(true)
    }

    private fun onLoadingTermsFailure(exception: GraphQLException, errorAssetsParser: ErrorAssetsParser) {
        this.termsLiveData.value = ErrorState(exception, errorAssetsParser)
    }

    private fun onAcceptingTermsSuccess() {
        // Tracked only when the response reports success.
        AnalyticsFacade.trackEvent(TermsAndConditionsAnalyticsEvents.ACCEPTED_USER_TERMS)

        termsLiveData.value =  NormalState(true)
        eventLiveData.value = Event(AcceptTermsSuccess())
    }

    private fun onAcceptingTermsFailure(errors: List<TermsAndConditionsAcceptMutation.Error>) {
        // Both accept-failure paths return the screen to NormalState(true) instead of ErrorState
        // and report the failure only through a one-shot event.
        termsLiveData.value =  NormalState(true)
        eventLiveData.value = Event(AcceptTermsFailure(errors))
    }

    private fun onAcceptingTermsFailure(exception: GraphQLException) {
        termsLiveData.value =  NormalState(true)
        eventLiveData.value = Event(ShowExceptionError(exception, errorAssetsParser))
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutines from queryTerms and acceptTerms.
        job.cancel()
    }
}

/*
 * Runs the transfer method screen: it loads the available methods, keeps the one matching the
 * injected method, then submits a change request. Screen states go out through stateData and
 * one-shot events through eventData. Every request is a coroutine under one job, which onCleared
 * cancels. requestAvailableTransferMethods must succeed before requestChangeTransferMethod,
 * because only it sets the terms version the change needs.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import apollo.AvailableTransferMethodsQuery
import apollo.UpdateDriverTransferMethodMutation

import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driver.base.thread.CoroutineContextProvider

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch

class TransferPaymentViewModel(
    private val contextProvider: CoroutineContextProvider,
    private val errorAssetsParser: ErrorAssetsParser,
    private val useCase: TransferPaymentUseCase,
    private val transferMethod: TransferMethod
) : ViewModel() {

    /**
     * Set only by a successful load; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var termsAndConditionsVersion: String

    private val stateLiveData = MutableLiveData<TransferPaymentState>()
    /**
     * Events are wrapped in Event so each outcome is delivered once; the state keeps the latest
     * value.
     */
    private val eventLiveData = MutableLiveData<Event<TransferPaymentEvents>>()

    /**
     * Parent of every launched request, so cancelling it stops any request still running.
     */
    private val job: Job = Job()

    val stateData: LiveData<TransferPaymentState>
        get() = stateLiveData

    val eventData: LiveData<Event<TransferPaymentEvents>>
        get() = eventLiveData

    init {
        // The screen starts out loading before any request is made.
        stateLiveData.value =
            LoadingState()
    }

    fun requestAvailableTransferMethods() {
        stateLiveData.value =
            LoadingState()

        // Adding job makes this coroutine its child. The handlers assign LiveData.value directly,
        // which Android only allows on the main thread.
        launch(contextProvider.main + job) {
            try {
                val transferMethods = useCase.requestTransferMethod().await()
                // Saved so a later change request sends the same terms version the user saw.
                termsAndConditionsVersion = transferMethods.termsAndConditions()!!.version()

                // Keeps the first entry whose raw method value equals the injected one; with
                // entries A and B and B injected, B is kept.
                val transfer = transferMethods.availableTransferMethods()!!
                    .first { it.method().rawValue() == transferMethod.value }

                onRequestAvailableTransferMethodsSuccess(transfer)
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                onRequestAvailableTransferMethodsError(exception)
            }
        }
    }

    fun requestChangeTransferMethod() {
        stateLiveData.value =
            ChangeTransferMethodLoadingState()

        launch(contextProvider.main + job) {
            try {
                // Sends the injected method with the stored terms version.
                val updateDriverTransferMethod = useCase
                    .requestChangeTransferMethod(
                        transferMethod,
                        termsAndConditionsVersion
                    )
                    .await()

                // A response can arrive without an exception and still carry errors; those go to
                // the failed path with the mutation's error list.
                if (updateDriverTransferMethod.isSuccessfully) {
                    onRequestChangeTransferMethodSuccess()
                } else {
                    onRequestChangeTransferMethodFailed(updateDriverTransferMethod.errors())
                }
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                onRequestChangeTransferMethodError(exception)
            }
        }
    }

    fun changeTermsOfUseState(checked: Boolean) {
        // Checking the terms box gives the accepted state, and unchecking it gives the normal one.
        stateLiveData.value = if (checked) {
            AcceptedUserTermsState()
        } else {
            NormalState()
        }
    }

    private fun onRequestAvailableTransferMethodsSuccess(transferMethod: AvailableTransferMethodsQuery.AvailableTransferMethod) {
        stateLiveData.value =
            NormalState()
        // The state is set before the event, so the view has left loading when it fills in the
        // method details.
        eventLiveData.value = Event(LoadDataSuccess(transferMethod))
    }

    /**
     * A load failure shows only as state; no event is sent.
     */
    private fun onRequestAvailableTransferMethodsError(exception: GraphQLException) {
        stateLiveData.value =
            ErrorState(
                exception,
                errorAssetsParser
            )
    }

    private fun onRequestChangeTransferMethodSuccess() {
        // Terms had to be accepted to submit, so success returns to that state and signals
        // completion through the event.
        stateLiveData.value =
            AcceptedUserTermsState()
        eventLiveData.value = Event(ChangeTransferMethodSuccess())
    }

    private fun onRequestChangeTransferMethodError(exception: GraphQLException) {
        // The accepted state is kept so the user can retry; the error reaches the view once
        // through the event.
        stateLiveData.value =
            AcceptedUserTermsState()
        eventLiveData.value =
            Event(ShowExceptionError(
                exception,
                errorAssetsParser
            ))
    }

    private fun onRequestChangeTransferMethodFailed(errors: List<UpdateDriverTransferMethodMutation.Error>) {
        stateLiveData.value =
            AcceptedUserTermsState()
        eventLiveData.value =
            Event(ChangeTransferMethodError(
                errors
            ))
    }

    public override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}

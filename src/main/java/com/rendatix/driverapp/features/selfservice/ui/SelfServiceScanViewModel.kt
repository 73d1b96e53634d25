/*
 * Drives a bag-scanning screen: allocateBag asks the use case to match the current driver with a
 * scanned seal and reports the outcome. One-off outcomes (an error message or an offer id) travel
 * through a channel exposed as a Flow, while the isLoading flag lives in LiveData. startScanning,
 * stopScanning and isReady toggle and read that flag, so scans can be gated while a request runs
 * or scanning is paused.
 */
package com.rendatix.driverapp.features.selfservice.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import timber.log.Timber

class SelfServiceScanViewModel @Inject constructor(
    private val useCase: SelfServiceUseCase,
    private val driverStore: DriverStore,
) : BaseViewModel() {
    /**
     * CONFLATED keeps only the newest undelivered event, so an unread event is replaced by a later
     * one.
     */
    private val _events = Channel<SelfServiceEvents>(Channel.CONFLATED)
    private val _state = MutableLiveData<SelfServiceViewState>()

    val events: Flow<SelfServiceEvents>
        get() = _events.receiveAsFlow()

    val state: LiveData<SelfServiceViewState>
        get() = _state

    init {
        initState()
    }

    private fun initState() {
        // postValue applies on the main thread later, so state.value can still be null just after
        // construction; the null checks below cover that window.
        _state.postValue(SelfServiceViewState())
    }

    fun allocateBag(bagSeal: String) {
        _state.postValue(state.value!!.copy(isLoading = true))
        launch {
            val result =
                useCase.matchDriverWithBagAsync(driverStore.driverId.toInt(), bagSeal)
                    .await()
            if (result!!.errors()!!.isNotEmpty()) {
                _events.trySendBlocking(
                    SelfServiceEvents.ErrorEvent(
                        result.errors()?.first()?.message()!!
                    )
                )
                _state.postValue(state.value!!.copy(isLoading = false))
            }
            // Elvis binds tighter than !=, so this is (offerId ?: "") != "": null gives false,
            // "42" gives true.
            if (result.offerId() ?: "" != "") {
                _events.trySendBlocking(
                    SelfServiceEvents.OpenOfferEvent(
                        result.offerId()!!
                    )
                )
                // When there are no errors and no offer id, neither branch runs and isLoading
                // stays true.
                _state.postValue(state.value!!.copy(isLoading = false))
            }
        }
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        _events.trySendBlocking(SelfServiceEvents.ErrorEvent(exception.message ?: "Error"))
        // Uses ?. here, so a failure before the first state arrives posts null instead of
        // throwing.
        _state.postValue(state.value?.copy(isLoading = false))
        Timber.e(exception)
    }

    fun isReady(): Boolean {
        // False until the initial state is applied and whenever loading or scanning is stopped.
        return state.value != null && !state.value!!.isLoading
    }

    fun startScanning() {
        if (state.value != null) {
            _state.postValue(state.value!!.copy(isLoading = false))
        }
    }

    /**
     * Reuses isLoading as the paused flag, so isReady is false until startScanning runs.
     */
    fun stopScanning() {
        if (state.value != null) {
            _state.postValue(state.value!!.copy(isLoading = true))
        }
    }
}

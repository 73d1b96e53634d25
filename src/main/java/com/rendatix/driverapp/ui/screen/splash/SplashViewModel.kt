/*
 * Splash screen ViewModel: requestFeatures fetches remote config on the IO dispatcher, then reads
 * DriverStore's login flag and publishes LoggedIn or LoggedOut on a conflated event channel. State
 * and events are exposed as subscriptions, so collectors see only the latest value.
 */
package com.rendatix.driverapp.ui.screen.splash

import android.app.Application

import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking

class SplashViewModel(
    private val application: Application,
    internal val fireBaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper,
    private val driverStore: DriverStore
) : BaseViewModel() {
    /**
     * Seeded with LoadingState, so a subscriber immediately receives a loading state.
     */
    private val stateChannel: ConflatedBroadcastChannel<SplashState> = ConflatedBroadcastChannel(SplashState.LoadingState())
    private val eventChannel: ConflatedBroadcastChannel<Event<SplashEvents>> = ConflatedBroadcastChannel()

    /**
     * Opened at construction, these subscriptions hold the latest value sent before anyone reads
     * them.
     */
    val stateSubscription: ReceiveChannel<SplashState> = stateChannel.openSubscription()
    val eventSubscription: ReceiveChannel<Event<SplashEvents>> = eventChannel.openSubscription()

    fun requestFeatures() {
        // If request throws, onUpdateSuccess is skipped and no event is sent.
        this.launch {
            withContext(CoroutineContextObject.coroutineProvider.io) {
                fireBaseRemoteConfigWrapper.request()
            }
            onUpdateSuccess()
        }
    }

    internal fun onUpdateSuccess() {
        if (driverStore.isLogged) {
            // A conflated channel never suspends on send, so trySendBlocking does not block here.
            eventChannel.trySendBlocking(Event(LoggedIn()))
        } else {
            eventChannel.trySendBlocking(Event(LoggedOut()))
        }
    }

}

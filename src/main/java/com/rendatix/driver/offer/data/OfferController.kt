/*
 * Consumes the offer use case's event stream on the main dispatcher and routes each event. An
 * added offer opens the offer screen, while expiry and update events are republished to
 * openSubscription receivers. onCreate must run before onDestroy, which cancels the subscription
 * that onCreate assigned, closes the broadcast channel and cancels the scope's job.
 */
package com.rendatix.driver.offer.data

import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.ui.screen.Event
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

import kotlinx.coroutines.launch
import timber.log.Timber

@DebugOpenClass
@Singleton
class OfferController @Inject constructor(
    private val navigation: OfferNavigator,
    private val useCase: OfferUseCase
) : CoroutineScope {
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscription: ReceiveChannel<Event<out OfferControllerEvents>>

    /**
     * Recomputed on each access from the main dispatcher plus the SupervisorJob, so one failing
     * child coroutine does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    private val job: CompletableJob = SupervisorJob()
    private val eventChannel: BroadcastChannel<Event<OfferControllerEvents>> = BroadcastChannel(BROADCAST_CAPACITY)

    /**
     * Events sent before this receiver opens are not delivered to it.
     */
    fun openSubscription(): ReceiveChannel<Event<OfferControllerEvents>> {
        return eventChannel.openSubscription()
    }

    fun onCreate() {
        subscription = useCase.openSubscription()
        launch {
            // consume cancels the subscription when the loop ends or throws, and the loop suspends
            // between events.
            subscription.consume {
                for (event in this) {
                    handleEvent(event)
                }
            }
        }
    }

    fun onDestroy() {
        subscription.cancel()
        eventChannel.close()
        job.cancel()
    }

    private fun handleEvent(event: Event<out OfferControllerEvents>) {
        Timber.d("Handling offer event from use case: $event")

        // Only an added offer opens a screen. Expiry and update content is rewrapped in a new
        // Event and forwarded without blocking; it is dropped while a subscriber's buffer is full.
        when (val content = event.getContentIfNotHandled()) {
            is OfferAdded -> navigation.openScreen(content.offerPush.extras)
            is OfferExpired -> eventChannel.trySend(Event(content))
            is OfferUpdateEvent -> eventChannel.trySend(Event(content))
            else -> {}
        }
    }
}

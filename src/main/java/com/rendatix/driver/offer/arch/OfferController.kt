package com.rendatix.driver.offer.arch

import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.offer.data.OfferUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Events beyond this many unread per subscriber make send suspend.
 */
private const val BROADCAST_CAPACITY = 10

@DebugOpenClass
@Singleton
class OfferController @Inject constructor(
    private val navigation: OfferNavigator,
    private val useCase: OfferUseCase,
) : CoroutineScope {

    /**
     * Main dispatcher plus a supervisor job, so onDestroy cancels every launched coroutine.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    private val job: CompletableJob = SupervisorJob()
    /**
     * Assigned in onCreate; calling onDestroy first throws UninitializedPropertyAccessException.
     */
    private lateinit var subscription: ReceiveChannel<Event<OfferControllerEvents>>

    //This acts as the observable of the view
    private val eventChannel = BroadcastChannel<Event<OfferControllerEvents>>(BROADCAST_CAPACITY)

    /**
     * Get the observable for this controller.
     * This controller will create a new subscription everytime this is called.
     *
     */
    fun openSubscription() = eventChannel.openSubscription()

    /**
     * Subscribes to the [useCase] and handles its events.
     * Any set up needed must be done here.
     *
     */
    fun onCreate() {
        // Must be set before launch so onDestroy can cancel the same channel being consumed.
        subscription = useCase.openSubscription()
        launch {
            subscription.consumeEach { handleEvent(it) }
        }
    }

    /**
     * Cancels the subscription to the use case, closes the event channel and cancels the job.
     * Any necessary cleaning can be made here.
     *
     */
    fun onDestroy() {
        // Stops consumption before the broadcast channel closes, so handleEvent cannot send to a
        // closed channel.
        subscription.cancel()
        eventChannel.close()
        job.cancel()
    }

    /**
     * Handle event from the [useCase].
     *
     * Some events are only intercepted by the controller and not transmitted to the view
     * mainly the events that require navigation.
     *
     * Only events : [OfferUpdateEvent] and [OfferExpired] are transmitted to the view.
     *
     * @param event
     */
    private suspend fun handleEvent(event: Event<OfferControllerEvents>) {
        Timber.d("Handling offer event from use case: $event")
        // Returns null if already handled, which falls through to the else branch and does
        // nothing.
        val contentIfNotHandled = event.getContentIfNotHandled()
        when (contentIfNotHandled) {
            is OfferAdded -> navigation.openScreen(contentIfNotHandled.offerPush.extras)
            is OfferExpired -> eventChannel.send(Event(contentIfNotHandled))
            is OfferUpdateEvent -> eventChannel.send(Event(contentIfNotHandled))
            else -> contentIfNotHandled
        }
    }
}

/*
 * Binds the offer screen's two slide buttons to OfferViewModel as a lifecycle observer of the host
 * activity. On ON_CREATE it finds the buttons, starts two main-context coroutines that consume the
 * view model's state channel and a newly opened event channel, and wires drag listeners that send
 * accept or reject to the view model. State sets each button's clickability and progress; events
 * either chain into loading the legacy order and opening the order screen, or show a dialog and
 * reset the buttons. ON_DESTROY cancels the event channel and clears the view model.
 */
package com.rendatix.driver.offer.screen.arch.action

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.support.v7.app.AppCompatActivity
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.ui.customview.DraggableButtonListener
import com.rendatix.driver.base.ui.customview.SlideToLeftHorizontalButton
import com.rendatix.driver.base.ui.customview.SlideToRightHorizontalButton
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.showFailureDialog
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.arch.OfferNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class OfferView(
    private val activity: AppCompatActivity,
    private val viewModel: OfferViewModel,
    private val offerNavigator: OfferNavigator
) : LifecycleObserver, CoroutineScope {

    /**
     * Rebuilt on each access from the provider's main dispatcher plus the SupervisorJob, so a
     * failure in one consumer coroutine does not cancel the other.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    private val job = SupervisorJob()

    // VIEWS
    lateinit var acceptButton: SlideToRightHorizontalButton
    lateinit var rejectButton: SlideToLeftHorizontalButton

    // EVENTS
    private lateinit var viewModelOfferEvents: ReceiveChannel<Event<OfferEvents>>

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        acceptButton = activity.findViewById(R.id.acceptButton)
        rejectButton = activity.findViewById(R.id.rejectButton)

        launch {
            viewModel.stateSubscription.consumeEach { state ->
                handleNewState(state)
            }
        }

        // Kept in a field so onDestroy can cancel it; the state subscription is not stored.
        viewModelOfferEvents = viewModel.openEventSubscription()
        launch {
            viewModelOfferEvents.consumeEach { event ->
                handleEvent(event)
            }
        }

        // Must follow the button lookups, since the listeners touch both lateinit buttons.
        addActionListeners()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Relies on onCreate having run first, or the lateinit field throws.
        viewModelOfferEvents.cancel()
        viewModel.onCleared()
    }

    private fun handleNewState(state: OfferState) {
        updateLoading(state)
    }

    /**
     * Each flag acts only on its own button, e.g. isAccepting true makes the accept button
     * unclickable and shows its progress while reject stays usable.
     */
    private fun updateLoading(state: OfferState) {
        acceptButton.isClickable = !state.isAccepting
        acceptButton.setProgressVisibility(state.isAccepting)

        rejectButton.isClickable = !state.isRejecting
        rejectButton.setProgressVisibility(state.isRejecting)
    }

    private fun addActionListeners() {
        // Dragging one button hides the other, so only one action runs at a time; a finished drag
        // sends the request, and a drag let go early shows the other button again.
        acceptButton.setListener(object : DraggableButtonListener {
            override fun onDragStart() {
                rejectButton.hide()
            }

            override fun onDragEnd() {
                viewModel.acceptOffer()
            }

            override fun onDragReturn() {
                rejectButton.show()
            }
        })
        rejectButton.setListener(object : DraggableButtonListener {
            override fun onDragStart() {
                acceptButton.hide()
            }

            override fun onDragEnd() {
                viewModel.rejectOffer()
            }

            override fun onDragReturn() {
                acceptButton.show()
            }
        })
    }

    private fun handleEvent(event: Event<OfferEvents>) {
        // Yields null for an event already handled, so redelivered events are ignored.
        event.contentIfNotHandled?.let {
            when(it) {
                is OfferSuccessEvents -> handleSuccessOfferEvents(it)
                is OfferRejectEvents -> setResultAndFinish()
                is LoadLegacyOfferEvents -> handleLoadLegacyOrderEvents(it)
            }
        }
    }

    private fun handleSuccessOfferEvents(event: OfferSuccessEvents) {
        when(event) {
            is OfferAcceptedSuccess -> viewModel.loadLegacyOrder()
            is OfferAcceptedFailure -> {
                // The dialog's callback finishes the screen, but the buttons are reset at once,
                // not after the dialog closes.
                showFailureDialog(activity, event.errors) {
                    setResultAndFinish()
                }
                acceptButton.stop()
                rejectButton.show()
            }
            is OfferAcceptedError -> {
                showErrorDialog(activity, event.errorAssets) {
                    setResultAndFinish()
                }
                acceptButton.stop()
                rejectButton.show()
            }
        }
    }

    private fun handleLoadLegacyOrderEvents(event: LoadLegacyOfferEvents) {
        when(event) {
            is LoadLegacyOrderSuccess -> {
                offerNavigator.openOrderScreen(event.result)
                setResultAndFinish()
            }
            is LoadLegacyOrderFailure -> {
                // No callback here, so the screen stays open after the dialog.
                showFailureDialog(activity, event.errors)
                acceptButton.stop()
                rejectButton.show()
            }
            is LoadLegacyOrderError -> {
                showErrorDialog(activity, event.errorAssets)
                acceptButton.stop()
                rejectButton.show()
            }
        }
    }

    /**
     * RESULT_OK is set on every path that reaches here, including reject and accept failures.
     */
    private fun setResultAndFinish() {
        activity.setResult(Activity.RESULT_OK)
        activity.finishAndRemoveTask()
    }
}

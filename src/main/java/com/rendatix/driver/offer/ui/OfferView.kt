/*
 * Connects an offer screen's two slide buttons to an OfferViewModel, driven by the host activity's
 * lifecycle. On create it looks up the buttons and starts two main-dispatcher coroutines, one
 * collecting view-model state and one collecting one-shot events. It also wires drag listeners
 * that call acceptOffer or rejectOffer. State toggles each button's clickability and progress
 * indicator. Events either chain into loading the legacy order, open the order screen and finish,
 * or show a dialog and reset the buttons. The lateinit buttons and event channel are first set in
 * onCreate, so nothing may touch them before ON_CREATE fires.
 */
package com.rendatix.driver.offer.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.showFailureDialog
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.elke.widget.button.draggablebutton.DraggableButtonListener
import com.rendatix.elke.widget.button.draggablebutton.SlideToLeftHorizontalButton
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalButton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class OfferView(
    private val activity: AppCompatActivity,
    private val viewModel: OfferViewModel,
    private val offerNavigator: OfferNavigator
) : LifecycleObserver, CoroutineScope {

    lateinit var acceptButton: SlideToRightHorizontalButton
    lateinit var rejectButton: SlideToLeftHorizontalButton
    private lateinit var viewModelOfferEvents: ReceiveChannel<Event<OfferEvents>>
    /**
     * A SupervisorJob keeps a failure in one collector coroutine from cancelling the other.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        acceptButton = activity.findViewById(R.id.acceptButton)
        rejectButton = activity.findViewById(R.id.rejectButton)

        launch {
            viewModel.stateSubscription.consumeEach {
                handleNewState(it)
            }
        }

        // The event channel is kept in a field so onDestroy can cancel it; the state subscription
        // is not stored.
        viewModelOfferEvents = viewModel.openEventSubscription()
        launch {
            viewModelOfferEvents.consumeEach {
                handleEvent(it)
            }
        }

        addActionListeners()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Cancelling the channel ends the consumeEach loop that reads it.
        viewModelOfferEvents.cancel()
        viewModel.onCleared()
    }

    private fun handleNewState(state: OfferState) {
        updateLoading(state)
    }

    /**
     * For example, isAccepting true with isRejecting false locks the accept button and shows its
     * progress, while reject stays clickable without progress.
     */
    private fun updateLoading(state: OfferState) {
        acceptButton.isClickable = !state.isAccepting
        acceptButton.setProgressVisibility(state.isAccepting)
        rejectButton.isClickable = !state.isRejecting
        rejectButton.setProgressVisibility(state.isRejecting)
    }

    private fun addActionListeners() {
        // Dragging one button hides the other so only one action is offered at a time; a drag that
        // returns without completing shows it again.
        acceptButton.listener = object : DraggableButtonListener {
            override fun onDragStart() {
                rejectButton.hide()
            }

            override fun onDragEnd() {
                viewModel.acceptOffer()
            }

            override fun onDragReturn() {
                rejectButton.show()
            }
        }

        rejectButton.listener = object : DraggableButtonListener {
            override fun onDragStart() {
                acceptButton.hide()
            }

            override fun onDragEnd() {
                viewModel.rejectOffer()
            }

            override fun onDragReturn() {
                acceptButton.show()
            }
        }
    }

    private fun handleEvent(event: Event<OfferEvents>) {

        // A null result skips the event, so a repeated delivery triggers nothing.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is OfferSuccessEvents -> handleSuccessOfferEvents(it)
                is OfferRejectEvents -> setResultAndFinish()
                is LoadLegacyOfferEvents -> handleLoadLegacyOrderEvents(it)

            }
        }
    }

    private fun handleSuccessOfferEvents(event: OfferSuccessEvents) {
        when (event) {
            is OfferAcceptedSuccess -> {
                // Accept success does not close the screen; it requests the legacy order, whose
                // outcome arrives later as a LoadLegacyOfferEvents.
                viewModel.loadLegacyOrder()
            }
            is OfferAcceptedFailure -> {
                // Closing the dialog finishes the activity, while the stop and show below reset
                // the buttons right away.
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
        when (event) {
            is LoadLegacyOrderSuccess -> {
                offerNavigator.openOrderScreen(event.result)
                setResultAndFinish()
            }
            is LoadLegacyOrderFailure -> {
                // Unlike the accept failures, these dialogs get no callback, so the screen stays
                // open with the buttons reset for another try.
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
     * Every finishing path, including rejection and dismissed accept-failure dialogs, reports
     * RESULT_OK.
     */
    private fun setResultAndFinish() {
        activity.setResult(Activity.RESULT_OK)
        activity.finishAndRemoveTask()
    }
}

/*
 * Binds a retail on/off switch area of a screen to a view model. On ON_CREATE it starts two
 * main-dispatcher coroutines that read the view model's state and event subscriptions, and it
 * registers a switch observer that forwards each toggle to the view model. Each state sets the
 * visibility of the container, switch and progress bar and the switch's checked flag. Error events
 * show a long, centered toast. ON_DESTROY clears the view model, then cancels the shared job that
 * ends both loops.
 */
package com.rendatix.driverapp.ui.screen.map.retailswitch

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.text.Layout
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driverapp.R
import com.rendatix.elke.widget.progress.ProgressBar
import com.rm.rmswitch.RMSwitch
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RetailSwitchView(
        private val view: View,
        private val viewModel: RetailSwitchViewModel
) : LifecycleObserver, CoroutineScope {

    /**
     * A supervisor job lets one collecting coroutine fail without cancelling the other; cancelling
     * it in onDestroy stops both.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        launch {
            // Suspends between items and leaves the loop only when the subscription ends or the
            // job is cancelled.
            for (state in viewModel.stateSubscription) {
                handleNewState(state)
            }
        }
        launch {
            for (event in viewModel.eventSubscription) {
                handleNewEvent(event)
            }
        }
        addActionsListeners()
    }

    private fun addActionsListeners() {
        view.findViewById<RMSwitch>(R.id.retailSwitch)
                .addSwitchObserver(object : RMSwitch.RMSwitchObserver {
                    override fun onCheckStateChange(switchView: RMSwitch?, isChecked: Boolean) {
                        viewModel.toggleRetail(isChecked)
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        viewModel.onCleared()
        job.cancel()
    }

    private fun handleNewState(state: RetailSwitchState) {
        view.findViewById<LinearLayout>(R.id.retailView).apply {
            visibility = if (state.isVisible) View.VISIBLE else View.GONE
        }
        view.findViewById<RMSwitch>(R.id.retailSwitch).apply {
            // While loading, the switch becomes INVISIBLE rather than GONE, so it keeps its space
            // and the progress bar appears in its place.
            visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
        }
        view.findViewById<ProgressBar>(R.id.retailProgressBar).apply {
            visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
        }
        view.findViewById<RMSwitch>(R.id.retailSwitch).run {
            setChecked(state.isChecked)
        }
    }

    private fun handleNewEvent(event: RetailSwitchEvent) {
        when (event) {
            is ShowExceptionError -> showErrorMessage(event.errorAsset)
        }
    }

    private fun showErrorMessage(errorAsset: ErrorAssets) {
        // The asset's description is a string resource id, resolved with the view's context.
        centerText(SpannableString(view.context.getString(errorAsset.description)))
                .run {
                    Toast.makeText(view.context, this, Toast.LENGTH_LONG).show()
                }
    }

    /**
     * Applies a centre alignment span to the given text and returns that same instance.
     */
    private fun centerText(spannable: SpannableString): SpannableString = spannable.apply {
        setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                length.minus(1),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

}

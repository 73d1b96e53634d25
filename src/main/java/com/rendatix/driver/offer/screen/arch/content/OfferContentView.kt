/*
 * Shows one delivery offer in the host activity's views and closes the screen when the offer
 * controller reports that the offer ended. The class observes the activity lifecycle. On create it
 * logs the presentation and opens three event subscriptions. It consumes one controller
 * subscription on the main context, then fills the views and wires the click listeners. An expiry
 * or a matching update shows a toast and finishes both the expanded child screen and the task. On
 * destroy, the unread subscriptions decide whether the offer is rejected as closed before
 * everything is cancelled.
 */
package com.rendatix.driver.offer.screen.arch.content

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Pair
import android.widget.TextView
import android.widget.Toast

import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.customview.SlideToRightHorizontalButton
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.transition.TextResizeTransition
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.arch.OfferController
import com.rendatix.driver.offer.arch.OfferControllerEvents
import com.rendatix.driver.offer.arch.OfferExpired
import com.rendatix.driver.offer.arch.OfferUpdateEvent
import com.rendatix.driver.offer.data.OfferCode
import com.rendatix.driver.offer.data.OfferRejectLogs
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.screen.analytics.OfferAnalyticsEvents
import com.rendatix.driver.offer.screen.arch.action.OfferEvents
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel
import com.rendatix.driver.offer.screen.components.OfferTypeLabel
import com.rendatix.driver.offer.screen.components.ProductLabel
import com.rendatix.driver.offer.screen.offerexpanded.OfferExpandedActivity
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.visible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Must be registered as an observer of the activity's lifecycle, because its setup and teardown
 * run only from the annotated callbacks, and onDestroy reads the lateinit channels that only
 * onCreate assigns.
 */
class OfferContentView(
    private val activity: AppCompatActivity,
    private val viewModel: OfferViewModel,
    private val offerController: OfferController,
    private val offer: DataOffer
) : LifecycleObserver, CoroutineScope {

    /**
     * Parent of the coroutines launched here; as a supervisor, it is not cancelled when one of its
     * children fails.
     */
    private val job = SupervisorJob()

    /**
     * Re-evaluated on each access; the main dispatcher lets the event loop touch views directly.
     */
    override val coroutineContext: CoroutineContext get() = CoroutineContextObject.coroutineProvider.main + job

    private lateinit var viewModelOfferEvents: ReceiveChannel<Event<OfferEvents>>
    /**
     * Never read from, only checked with isEmpty in onDestroy, so any controller event buffered
     * here shows the offer was already resolved.
     */
    private lateinit var controllerOfferEventsMonitor: ReceiveChannel<Event<OfferControllerEvents>>
    /**
     * Separate subscription from the monitor, so draining this one in the loop leaves the
     * monitor's buffered events intact.
     */
    private lateinit var controllerOfferEvents: ReceiveChannel<Event<OfferControllerEvents>>

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        viewModel.logOfferPresented()
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_PRESENTED) {
            putString("offer_id", offer.pk.toString())
        }

        viewModelOfferEvents = viewModel.openEventSubscription()
        controllerOfferEventsMonitor = offerController.openSubscription()
        controllerOfferEvents = offerController.openSubscription()
        // The loop ends when onDestroy cancels controllerOfferEvents.
        launch {
            controllerOfferEvents.consumeEach {
                handleEvent(it)
            }
        }

        showData(offer)
        addActionsListeners()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Rejects only when neither unread subscription holds an event; for example, after an
        // OfferExpired broadcast the monitor is non-empty, so no OFFER_CLOSED rejection is sent.
        if (controllerOfferEventsMonitor.isEmpty && viewModelOfferEvents.isEmpty) {
            viewModel.rejectOffer(OfferRejectLogs.OFFER_CLOSED)
        }
        controllerOfferEvents.cancel()
        viewModelOfferEvents.cancel()
        controllerOfferEventsMonitor.cancel()
        viewModel.closeCurrentOffer()
    }

    private fun handleEvent(event: Event<OfferControllerEvents>) {
        // Returns early when the content was already handled, so an event is acted on at most
        // once.
        val eventContent = event.contentIfNotHandled ?: return
        when (eventContent) {
            is OfferExpired -> handleOfferExpiredEvent()
            is OfferUpdateEvent -> handleOfferUpdateEvent(eventContent)
        }
    }

    private fun handleOfferExpiredEvent() {
        Toast.makeText(activity, activity.getString(R.string.toast_order_expired), Toast.LENGTH_LONG).show()
        // The expanded offer screen is closed along with this task.
        activity.finishActivity(OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE)
        activity.finishAndRemoveTask()
    }

    private fun handleOfferUpdateEvent(event: OfferUpdateEvent) {
        // Drops updates meant for other offers by comparing with the intent's "offer_id" extra;
        // the !! throws if the intent has no extras.
        if (event.offerId != activity.intent.extras!!.getString("offer_id")) return

        // An order-taken update is ignored while the accept button shows its progress
        val acceptButton: SlideToRightHorizontalButton = activity.findViewById(R.id.acceptButton)
        // For example, a driver mid-accept with the progress shown who receives ORDER_TAKEN stays
        // on the screen, while ORDER_CANCELLED in the same state still closes it.
        if (acceptButton.isProgressVisible && event.code == OfferCode.ORDER_TAKEN) return

        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_DENIED) {
            putString("denied_by", event.code.logParameterPresented)
        }

        viewModel.logOfferDeniedPresented(event.code)

        // Codes other than the three handled there show no toast, but the task still closes below.
        showClosedOfferMessage(event.code)

        // Closes the expanded child screen before removing this task.
        activity.finishActivity(OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE)
        activity.finishAndRemoveTask()
    }

    private fun showClosedOfferMessage(offerCode: OfferCode) {
        // Each branch is checked independently; at most one matches because the code equals a
        // single value.
        if (offerCode == OfferCode.ORDER_TAKEN) Toast.makeText(activity, activity.getString(R.string.toast_order_taken), Toast.LENGTH_LONG).show()
        if (offerCode == OfferCode.ORDER_DEALLOCATED) Toast.makeText(activity, activity.getString(R.string.toast_order_deallocated), Toast.LENGTH_LONG).show()
        if (offerCode == OfferCode.ORDER_CANCELLED) Toast.makeText(activity, activity.getString(R.string.toast_order_cancelled), Toast.LENGTH_LONG).show()
    }

    @SuppressLint("RestrictedApi")
    private fun addActionsListeners() {
        // Opens the expanded offer screen with a shared-element transition over the label, price
        // and both buttons.
        activity.findViewById<ElkeButton>(R.id.moreWaypointsButton)
            .setOnClickListener {
                val intent = OfferExpandedActivity.newIntent(activity, offer)
                // Each Pair maps a view to the transition name the expanded screen must use for
                // the same element.
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    Pair.create(activity.findViewById(R.id.productLabel), "productLabel"),
                    Pair.create(activity.findViewById(R.id.offerPrice), "offerPrice"),
                    Pair.create(activity.findViewById(R.id.acceptButton), "acceptButton"),
                    Pair.create(activity.findViewById(R.id.rejectButton), "rejectButton")
                )

                // Carries the price text's size data under the TextResize key so
                // TextResizeTransition can animate the font size across screens.
                val offerPriceBundle = Bundle()
                offerPriceBundle.putSerializable(
                    "TextResize:data",
                    TextResizeTransition.TextResizeData(activity.findViewById<TextView>(R.id.offerPrice))
                )
                intent.putExtra("offerPrice", offerPriceBundle)

                // Same payload for the product label, stored under its own extra name.
                val productLabelBundle = Bundle()
                productLabelBundle.putSerializable(
                    "TextResize:data",
                    TextResizeTransition.TextResizeData(activity.findViewById<ProductLabel>(R.id.productLabel))
                )
                intent.putExtra("productLabel", productLabelBundle)

                // Started for a result, which lets finishActivity close this screen when the offer
                // expires or is closed.
                activity.startActivityForResult(intent, OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE, options.toBundle())
            }

        // Only reachable when showData made the icon visible for pinpad offers.
        activity.findViewById<TextView>(R.id.machineIcon).setOnClickListener {
            Toast.makeText(activity, R.string.payment_with_card, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the views from the activity, so setContentView must have run before onCreate reaches
     * this.
     */
    private fun showData(offer: DataOffer) {
        val productLabel = activity.findViewById<ProductLabel>(R.id.productLabel)
        productLabel.setProduct(offer.productType)

        val offerTypeLabel = activity.findViewById<OfferTypeLabel>(R.id.offerTypeLabel)
        offerTypeLabel.setOfferType(offer.type)

        // Non-pinpad offers leave the icon in its layout state.
        if (offer.requirements.pinpad) activity.findViewById<TextView>(R.id.machineIcon).visible()

        activity.findViewById<TextView>(R.id.offerPrice).text = offer.pricing.total.formatToCurrency()
        activity.findViewById<TextView>(R.id.untilWithdrawal).text = offer.parseDistanceToRoute()
        activity.findViewById<TextView>(R.id.route).text = offer.parseRouteDistance()

        // first() and last() throw on an empty waypoint list; a single waypoint fills both origin
        // and finish.
        activity.findViewById<TextView>(R.id.waypointOriginText).text = offer.waypoints.first().first
        activity.findViewById<TextView>(R.id.waypointOriginTextSecondary).text = offer.waypoints.first().second

        activity.findViewById<TextView>(R.id.waypointFinishText).text = offer.waypoints.last().first
        activity.findViewById<TextView>(R.id.waypointFinishTextSecondary).text = offer.waypoints.last().second

        // For example, 5 waypoints show origin and finish and format the button text with 3 more;
        // with 2 or fewer, the button keeps its layout state.
        if (offer.waypoints.size > 2) {
            activity.findViewById<ElkeButton>(R.id.moreWaypointsButton).text =
                activity.getString(R.string.offer_more_waypoints_text, offer.waypoints.size - 2)

            activity.findViewById<ElkeButton>(R.id.moreWaypointsButton).visible()
        }
    }
}

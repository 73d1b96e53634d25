/*
 * Binds one offer's data to the views of a host activity and closes that activity's task when the
 * offer ends. It observes the activity lifecycle: on create it logs and tracks the presentation,
 * opens one view model subscription and two controller subscriptions, consumes one controller
 * channel in a coroutine, fills the views and wires click listeners. Expired events, and update
 * events for the shown offer, show a toast, close the expanded screen and finish the task. On
 * destroy it logs a plain close only when neither unconsumed channel holds an event, then cancels
 * every subscription and closes the current offer.
 */
package com.rendatix.driver.offer.ui.offer

import android.app.ActivityOptions
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.transition.TextResizeTransition
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.analytics.OfferAnalyticsEvents
import com.rendatix.driver.offer.data.OfferController
import com.rendatix.driver.offer.data.OfferControllerEvents
import com.rendatix.driver.offer.data.OfferExpired
import com.rendatix.driver.offer.data.OfferUpdateEvent
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.data.model.OfferCode
import com.rendatix.driver.offer.data.model.OfferLogs
import com.rendatix.driver.offer.ui.OfferEvents
import com.rendatix.driver.offer.ui.OfferViewModel
import com.rendatix.driver.offer.ui.components.OfferTypeLabel
import com.rendatix.driver.offer.ui.components.ProductLabel
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.button.draggablebutton.SlideToLeftHorizontalButton
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalButton
import com.rendatix.elke.widget.extension.isVisible
import com.rendatix.elke.widget.extension.visible

import java.text.ParseException

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Top margin in pixels, given to the route value label only when the product and offer type labels
 * are both hidden.
 */
const val ROUTE_VALUE_LABEL_MARGIN_TOP = 88

class OfferContentView(
    private val activity: AppCompatActivity,
    private val viewModel: OfferViewModel,
    private val offerController: OfferController,
    private val offer: DataOffer?
) : LifecycleObserver, CoroutineScope {

    /**
     * A getter, so each launch gets the main dispatcher plus this view's job; the job is read on
     * access, which is why declaring it below is fine.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    /**
     * A SupervisorJob, so a failing child coroutine does not cancel the others launched from this
     * scope.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * All three channels are assigned in onCreate and read in onDestroy, so an ON_DESTROY without
     * a prior ON_CREATE throws UninitializedPropertyAccessException.
     */
    private lateinit var controllerOfferEvents: ReceiveChannel<Event<OfferControllerEvents>>
    /**
     * Never consumed here; onDestroy only checks whether it still holds an event.
     */
    private lateinit var controllerOfferEventsMonitor: ReceiveChannel<Event<OfferControllerEvents>>
    private lateinit var viewModelOfferEvents: ReceiveChannel<Event<OfferEvents>>

    /**
     * ParseException is declared because showData parses the offer's deadline and distances.
     */
    @Throws(ParseException::class)
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {

        viewModel.logOfferPresented()
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_PRESENTED) {
            // With a null offer, the nullable toString yields the text "null".
            putString("offer_id", offer?.pk.toString())
        }
        viewModelOfferEvents = viewModel.openEventSubscription()
        controllerOfferEventsMonitor = offerController.openSubscription()
        // A second, separate subscription, so consuming it does not drain the monitor channel
        // above.
        controllerOfferEvents = offerController.openSubscription()
        // Runs on the main dispatcher, so handleEvent may touch views directly; the loop ends when
        // the channel is cancelled in onDestroy.
        launch {
            controllerOfferEvents.consumeEach(::handleEvent)
        }
        // A null offer leaves the views untouched, but the listeners below are still attached.
        showData(offer)
        addActionsListeners()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        // ON_START fires each time the activity becomes visible again, so this can log more than
        // once per offer, unlike the create log.
        viewModel.logOfferPresentedForReal()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // The close is logged as OFFER_CLOSED only when neither the controller monitor nor the
        // view model channel has an event waiting.
        if (controllerOfferEventsMonitor.isEmpty) {
            if (viewModelOfferEvents.isEmpty) {
                viewModel.logOfferDenied(OfferLogs.OFFER_CLOSED)
            }
        }

        // Cancelling the consumed channel also ends the consumeEach loop started in onCreate.
        controllerOfferEvents.cancel()
        viewModelOfferEvents.cancel()
        controllerOfferEventsMonitor.cancel()
        viewModel.closeCurrentOffer()
    }

    private fun handleEvent(event: Event<OfferControllerEvents>) {
        // An event whose content was already handled yields null and is skipped; controller events
        // other than the two below are ignored.
        event.contentIfNotHandled?.let {
            when (it) {
                is OfferExpired -> handleOfferExpiredEvent()
                is OfferUpdateEvent -> handleOfferUpdateEvent(it)
                else -> {}
            }
        }
    }

    private fun handleOfferExpiredEvent() {
        Toast.makeText(activity, activity.getString(R.string.toast_order_expired), Toast.LENGTH_LONG).show()
        // An open expanded screen is closed along with this task.
        activity.finishActivity(OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE)
        activity.finishAndRemoveTask()
    }

    private fun handleOfferUpdateEvent(offerUpdateEvent: OfferUpdateEvent) {

        val pkOffer = offerUpdateEvent.offerId
        // Throws if the activity was started without extras. Example: an update for offer "42"
        // while this screen shows "17" returns below with no effect.
        val offerId = activity.intent.extras!!.getString("offer_id")

        if (pkOffer != offerId) return

        // While the accept button shows its progress, an ORDER_TAKEN update is ignored so the
        // screen stays open; every other code still closes it.
        if (activity.findViewById<SlideToRightHorizontalButton>(R.id.acceptButton).isProgressVisible() &&
            offerUpdateEvent.code == OfferCode.ORDER_TAKEN
        ) {
            return
        }

        // The denial reason is tracked before the toast and the finish calls, while the activity
        // is still alive.
        AnalyticsFacade.trackEvent(OfferAnalyticsEvents.OFFER_DENIED) {
            putString("denied_by", offerUpdateEvent.code.logParameterPresented)
        }
        viewModel.logOfferDeniedPresented(offerUpdateEvent.code)
        showClosedOfferMessage(offerUpdateEvent.code)
        activity.finishActivity(OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE)
        activity.finishAndRemoveTask()
    }

    /**
     * Only these three codes show a toast; any other code closes the screen silently. The checks
     * are independent, and at most one can match.
     */
    private fun showClosedOfferMessage(offerCode: OfferCode) {

        if (offerCode == OfferCode.ORDER_TAKEN) {
            Toast.makeText(activity, activity.getString(R.string.toast_order_taken), Toast.LENGTH_LONG).show()
        }
        if (offerCode == OfferCode.ORDER_DEALLOCATED) {
            Toast.makeText(activity, activity.getString(R.string.toast_order_deallocated), Toast.LENGTH_LONG).show()
        }
        if (offerCode == OfferCode.ORDER_CANCELLED) {
            Toast.makeText(activity, activity.getString(R.string.toast_order_cancelled), Toast.LENGTH_LONG).show()
        }
    }

    private fun addActionsListeners() {

        activity.findViewById<ElkeButton>(R.id.moreWaypointsButton).setOnClickListener {

            // The offer is passed on as is, including when it is null.
            val intent = OfferExpandedActivity.newIntent(activity, offer)

            // Each pair links a view of this screen to a name used by the scene transition.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                Pair.create(activity.findViewById<ProductLabel>(R.id.productLabel) as View, "productLabel"),
                Pair.create(activity.findViewById<TextView>(R.id.offerPrice) as View, "offerPrice"),
                Pair.create(activity.findViewById<SlideToRightHorizontalButton>(R.id.acceptButton) as View, "acceptButton"),
                Pair.create(activity.findViewById<SlideToLeftHorizontalButton>(R.id.rejectButton) as View, "rejectButton")
            )

            // The price view's current text state is captured for the text resize transition,
            // keyed under the "offerPrice" extra; the product label gets the same below.
            intent.putExtra("offerPrice", Bundle().apply {
                putSerializable(
                    "TextResize:data",
                    TextResizeTransition.TextResizeData(activity.findViewById<TextView>(R.id.offerPrice))
                )
            })
            intent.putExtra("productLabel", Bundle().apply {
                putSerializable(
                    "TextResize:data",
                    TextResizeTransition.TextResizeData(activity.findViewById<ProductLabel>(R.id.productLabel))
                )
            })

            // Started for a result, which lets finishActivity close it when the offer ends.
            activity.startActivityForResult(intent, OfferExpandedActivity.OFFER_EXPANDED_REQUEST_CODE, options.toBundle())
        }

        // Tapping the machine icon only shows a short payment-with-card toast.
        activity.findViewById<TextView>(R.id.machineIcon).setOnClickListener {
            Toast.makeText(activity, R.string.payment_with_card, Toast.LENGTH_SHORT).show()
        }
    }

    @Throws(ParseException::class)
    private fun showData(offer: DataOffer?) {
        // With no offer, the views keep their layout defaults.
        if (offer == null) {
            return
        }

        // Both label setters run before the visibility check below, so that check sees their
        // result.
        activity.findViewById<ProductLabel>(R.id.productLabel).setProduct(offer.productType)

        activity.findViewById<OfferTypeLabel>(R.id.offerTypeLabel).setOfferType(offer.type)
        // Without any label shown, the route value moves up to take their place
        if (!activity.findViewById<ProductLabel>(R.id.productLabel).isVisible() &&
            !activity.findViewById<OfferTypeLabel>(R.id.offerTypeLabel).isVisible()
        ) {
            // Assigning layoutParams back makes the view apply the new margins; left, right and
            // bottom margins are set to zero.
            activity.findViewById<TextView>(R.id.labelRouteValue).layoutParams =
                (activity.findViewById<TextView>(R.id.labelRouteValue).layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The top margin is in raw pixels, as setMargins takes pixels.
                    setMargins(0, ROUTE_VALUE_LABEL_MARGIN_TOP, 0, 0)
                }
        }

        // The deadline label and value are made visible only when the offer has a collect
        // deadline.
        offer.deadlineCollect?.let {
            activity.findViewById<TextView>(R.id.deadlineCollect).text = offer.parseDeadlineCollect()
            activity.findViewById<TextView>(R.id.labelDeadlineCollect).visible()
            activity.findViewById<TextView>(R.id.deadlineCollect).visible()
        }

        activity.findViewById<TextView>(R.id.offerPrice).text = offer.pricing.total.formatToCurrency()
        activity.findViewById<TextView>(R.id.untilWithdrawal).text = offer.parseDistanceToRoute()
        activity.findViewById<TextView>(R.id.route).text = offer.parseRouteDistance()
        // Each waypoint holds a main and a secondary text; first() and last() throw on an empty
        // list, and with one waypoint origin and finish show the same texts.
        activity.findViewById<TextView>(R.id.waypointOriginText).text = offer.waypoints.first().first
        activity.findViewById<TextView>(R.id.waypointOriginTextSecondary).text = offer.waypoints.first().second
        activity.findViewById<TextView>(R.id.waypointFinishText).text = offer.waypoints.last().first
        activity.findViewById<TextView>(R.id.waypointFinishTextSecondary).text = offer.waypoints.last().second

        // The button counts only the waypoints between origin and finish: with 5 waypoints, 3 is
        // passed to the format string.
        if (offer.waypoints.size > 2) {
            activity.findViewById<ElkeButton>(R.id.moreWaypointsButton).text =
                activity.getString(R.string.offer_more_waypoints_text, offer.waypoints.size - 2)
            activity.findViewById<ElkeButton>(R.id.moreWaypointsButton).visible()
        }
    }
}

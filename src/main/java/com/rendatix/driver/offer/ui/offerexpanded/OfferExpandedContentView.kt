/*
 * Fills the expanded offer layout from a DataOffer once the owning activity's lifecycle reaches
 * ON_CREATE: product label, formatted total price, waypoint list, and the waypoint and package
 * counts. It also makes both counts tappable, and each one shows a short toast that explains it.
 * All views are looked up on the activity, so its layout must already be set when the event
 * arrives.
 */
package com.rendatix.driver.offer.ui.offerexpanded

import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.ui.components.OfferWaypointsDecorator
import com.rendatix.driver.offer.ui.components.ProductLabel
import com.rendatix.elke.widget.extension.onLayoutFinished
import com.rendatix.elke.widget.extension.visible

class OfferExpandedContentView(private val activity: AppCompatActivity,
                               private val offer: DataOffer) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        showData(offer)
        addActionsListeners()
    }

    private fun addActionsListeners() {
        activity.findViewById<TextView>(R.id.waypointsSize).setOnClickListener {
            Toast.makeText(activity, R.string.offer_waypoints_size_explanation, Toast.LENGTH_SHORT).show()
        }
        activity.findViewById<TextView>(R.id.packagesSize).setOnClickListener {
            Toast.makeText(activity, R.string.offer_packages_size_explanation, Toast.LENGTH_SHORT).show()
        }

    }

    private fun showData(offer: DataOffer) {
        activity.findViewById<ProductLabel>(R.id.productLabel).setProduct(offer.productType)
        activity.findViewById<TextView>(R.id.offerPrice).text = offer.pricing.total.formatToCurrency()
        // The divider decoration needs the guideline's left position in pixels, which is only
        // known after layout, so it is added once layout finishes rather than immediately.
        activity.findViewById<Guideline>(R.id.guideline).onLayoutFinished {
            activity.findViewById<RecyclerView>(R.id.waypointsRecyclerView).addItemDecoration(
                    OfferWaypointsDecorator(
                            activity.findViewById<Guideline>(R.id.guideline).left,
                            activity.resources.getDimensionPixelSize(R.dimen.waypoint_items_divider_height)
                    )
            )
        }
        // Each waypoint pair becomes one row; OfferWaypointsAdapter decides the labels and
        // pointers.
        activity.findViewById<RecyclerView>(R.id.waypointsRecyclerView).adapter =
                OfferWaypointsAdapter(offer.waypoints)

        with(activity.findViewById<TextView>(R.id.waypointsSize)) {
            text = offer.waypoints.size.toString()
        }

        // With zero packages the count view is left as the layout defines it.
        if (offer.numberOfPackages > 0) {
            with(activity.findViewById<TextView>(R.id.packagesSize)) {
                visible()
                text = offer.numberOfPackages.toString()
            }
        }
    }
}

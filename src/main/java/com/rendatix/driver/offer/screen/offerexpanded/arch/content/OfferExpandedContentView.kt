/*
 * Fills the expanded-offer screen from one DataOffer when the observed lifecycle dispatches
 * ON_CREATE. It shows the product label, the formatted total price, the waypoint list with its
 * count and the package count, and adds tap listeners that explain each count with a short toast.
 * Every step finds views by id on the activity, so the content view holding these ids must be set
 * before ON_CREATE reaches this observer. The waypoint list gets its adapter at once, but its
 * spacing decoration waits until the guideline has been laid out.
 */
package com.rendatix.driver.offer.screen.offerexpanded.arch.content

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.support.constraint.Guideline
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.widget.Toast
import com.rendatix.driver.base.ui.onLayoutFinished
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.offer.R
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.screen.components.ProductLabel
import com.rendatix.elke.widget.extension.visible

class OfferExpandedContentView(
    private val activity: AppCompatActivity,
    private val offer: DataOffer
) : LifecycleObserver {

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
        // The decoration depends on the guideline position, which is only known after layout
        activity.findViewById<Guideline>(R.id.guideline).onLayoutFinished {
            // The guideline's left edge, in pixels, is the x position the decorator centres each
            // row's pointer on, and the divider dimension is the gap added around the rows.
            activity.findViewById<RecyclerView>(R.id.waypointsRecyclerView).addItemDecoration(OfferWaypointsDecorator(activity.findViewById<Guideline>(R.id.guideline).left, activity.resources.getDimensionPixelSize(R.dimen.waypoint_items_divider_height)))
        }
        activity.findViewById<RecyclerView>(R.id.waypointsRecyclerView).adapter = OfferWaypointsAdapter(offer.waypoints)
        activity.findViewById<TextView>(R.id.waypointsSize).text = offer.waypoints.size.toString()
        // For a count of zero or less, packagesSize keeps whatever visibility and text the layout
        // gives it; for example, 2 packages makes it visible and shows "2".
        if (offer.numberOfPackages > 0) {
            activity.findViewById<TextView>(R.id.packagesSize).visible()
            activity.findViewById<TextView>(R.id.packagesSize).text = offer.numberOfPackages.toString()
        }
    }
}

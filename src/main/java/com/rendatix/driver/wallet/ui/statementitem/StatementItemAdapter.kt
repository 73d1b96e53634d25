/*
 * Shows one statement item as a list: a header row built from start time, finished time and
 * distance, then either the item's metrics followed by a footer holding the total value, or the
 * item's waypoints. update stores the item and builds the metrics list, and updateValues and
 * updateDetails both rebuild from that stored item, so update must run first. getLayoutId picks a
 * row layout from the object's type and position, and getViewHolder switches on that layout id to
 * pick a holder. The header's tab listener swaps between the two lists by calling updateValues or
 * updateDetails.
 */
package com.rendatix.driver.wallet.ui.statementitem

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import apollo.wallet.DriverStatementItemQuery

import com.google.android.material.tabs.TabLayout
import com.rendatix.driver.base.ui.recyclerview.BaseRecyclerView
import com.rendatix.driver.base.ui.recyclerview.Binder
import com.rendatix.driver.base.util.formatHours
import com.rendatix.driver.base.util.formatMetersToKm
import com.rendatix.driver.base.util.formatToCurrency
import com.rendatix.driver.base.util.isEmptyOrZero
import com.rendatix.driver.wallet.R
import com.rendatix.driver.wallet.data.formatWalletSummaryTime
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible

import java.util.Date

/**
 * Metric name that keeps the unit and total columns shown even when their values are empty or
 * zero.
 */
private const val EXTRA_TIME_METRICS_NAME = "Espera extra"
/**
 * Metric name whose counter is formatted as currency and whose quantity label is hidden.
 */
private const val INCENTIVE_BONUS_METRICS_NAME = "Bônus"

class StatementItemAdapter : BaseRecyclerView<Any>(mutableListOf()) {

    /**
     * Set only by update; updateValues, updateDetails or a header bind before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var statementItem: DriverStatementItemQuery.DriverStatementItem

    /**
     * The type check comes first so the last waypoint in the details list is not taken as the
     * footer. Position 0 is tested before lastIndex, so a details list holding only the header
     * still gets the header layout. With three metrics the list has five rows: 0 header, 1 to 3
     * metric, 4 footer.
     */
    override fun getLayoutId(position: Int, obj: Any): Int {
        return when {
            obj is DriverStatementItemQuery.Waypoint -> R.layout.layout_waypoint
            position == 0 -> R.layout.layout_statement_item_header
            position == list.lastIndex -> R.layout.layout_statement_item_footer
            else -> R.layout.layout_metric
        }
    }

    /**
     * Any layout id other than the three matched here, including the footer's, gets a
     * FooterViewHolder.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.layout_metric -> MetricViewHolder(view)
        R.layout.layout_statement_item_header -> HeaderViewHolder(view)
        R.layout.layout_waypoint -> WayPointViewHolder(view)
        else -> FooterViewHolder(view)
    }

    fun update(statementItem: DriverStatementItemQuery.DriverStatementItem) {
        this.statementItem = statementItem
        updateValues()
    }

    /**
     * The footer is always added, falling back to an empty string when totalValue is null, so the
     * last position always holds a String even with no metrics.
     */
    internal fun updateValues() {
        val list = mutableListOf<Any>()
        placeHeader(list)
        statementItem.metrics()?.let { list.addAll(it) }
        list.add(statementItem.totalValue() ?: "")
        updateList(list)
    }

    /**
     * HeaderViewHolder casts this back to Triple<String, String, String>, so the three values must
     * stay in this order.
     */
    private fun placeHeader(list: MutableList<Any>) {
        val header = Triple(
            statementItem.startTime(),
            statementItem.finishedTime(),
            statementItem.distance(),
        )
        list.add(header)
    }

    /**
     * No footer here: each waypoint takes the waypoint layout by its type, and the last row is a
     * waypoint.
     */
    internal fun updateDetails() {
        val list = mutableListOf<Any>()
        placeHeader(list)
        statementItem.waypoints()?.let { list.addAll(it) }
        updateList(list)
    }

    inner class MetricViewHolder(view: View) :
        RecyclerView.ViewHolder(view), Binder<DriverStatementItemQuery.Metric> {

        /**
         * Null values become "0" so they count as empty or zero. The three steps run in this order
         * because each one overwrites labels set by the one before: the total step changes
         * labelTotalMetrics, and the counter step sets the visibility of labelHoursInRouteMetrics.
         */
        override fun bind(data: DriverStatementItemQuery.Metric) {
            itemView.findViewById<TextView>(R.id.metricTitle).text = data.metricName()

            val unityValue = data.unitValue() ?: "0"
            val totalValue = data.totalValue() ?: "0"

            updateMetricsUnityValue(itemView, unityValue, data.metricName())
            updateMetricsTotalValue(itemView, unityValue, totalValue, data.metricName())
            updateMetricsCounterValue(itemView, data.counter(), data.counterType(), data.metricName())
        }

        private fun updateMetricsUnityValue(
            itemView: View,
            unityValue: String,
            metricName: String?
        ) {
            // A unit value of "0" hides the unit for any metric except extra waiting time and
            // relabels the columns as accomplished and predicted. Rows are recycled, so the other
            // branch sets every label back and makes the unit views visible again.
            if (unityValue.isEmptyOrZero() && !metricName.equals(EXTRA_TIME_METRICS_NAME)) {
                itemView.findViewById<TextView>(R.id.labelUnity).gone()
                itemView.findViewById<TextView>(R.id.unityText).gone()
                itemView.findViewById<TextView>(R.id.labelHoursInRouteMetrics)
                    .setText(R.string.wallet_accomplished)
                itemView.findViewById<TextView>(R.id.labelTotalMetrics)
                    .setText(R.string.wallet_predicted)
            } else {
                itemView.findViewById<TextView>(R.id.labelHoursInRouteMetrics)
                    .setText(R.string.wallet_quantity)
                itemView.findViewById<TextView>(R.id.labelTotalMetrics)
                    .setText(R.string.wallet_total)
                itemView.findViewById<TextView>(R.id.unityText).text =
                    unityValue.formatToCurrency()
                itemView.findViewById<TextView>(R.id.labelUnity)
                    .visible()
                itemView.findViewById<TextView>(R.id.unityText)
                    .visible()
            }
        }

        private fun updateMetricsTotalValue(
            itemView: View,
            unityValue: String,
            totalValue: String,
            metricName: String?
        ) {
            // As with the unit, extra waiting time keeps the total shown even when it is zero.
            if (totalValue.isEmptyOrZero() && !metricName.equals(EXTRA_TIME_METRICS_NAME)) {
                itemView.findViewById<TextView>(R.id.labelTotalMetrics).gone()
                itemView.findViewById<TextView>(R.id.totalText).gone()
            } else {
                itemView.findViewById<TextView>(R.id.labelTotalMetrics).visible()
                itemView.findViewById<TextView>(R.id.totalText).visible()
                // When the unit is hidden, the total is shown as received; otherwise it is
                // formatted as currency.
                if (unityValue.isEmptyOrZero() && !metricName.equals(EXTRA_TIME_METRICS_NAME))
                    itemView.findViewById<TextView>(R.id.totalText).text = totalValue
                else
                    itemView.findViewById<TextView>(R.id.totalText).text =
                        totalValue.formatToCurrency()
            }
        }

        private fun updateMetricsCounterValue(
            itemView: View,
            counter: String?,
            counterType: String?,
            metricName: String?
        ) {
            // A null counter or counterType is written into the text as null.
            if (metricName.equals(INCENTIVE_BONUS_METRICS_NAME)) {
                itemView.findViewById<TextView>(R.id.metricQuantityText).visible()
                itemView.findViewById<TextView>(R.id.labelHoursInRouteMetrics).gone()
                itemView.findViewById<TextView>(R.id.metricQuantityText).text =
                    "${counter?.formatToCurrency()} $counterType"
            } else {
                itemView.findViewById<TextView>(R.id.metricQuantityText).visible()
                itemView.findViewById<TextView>(R.id.labelHoursInRouteMetrics).visible()
                itemView.findViewById<TextView>(R.id.metricQuantityText).text =
                    "$counter $counterType"
            }
        }
    }

    inner class WayPointViewHolder(view: View) :
        RecyclerView.ViewHolder(view), Binder<DriverStatementItemQuery.Waypoint> {

        override fun bind(data: DriverStatementItemQuery.Waypoint) {
            itemView.findViewById<TextView>(R.id.address).text = data.addressFormatted()
            itemView.findViewById<TextView>(R.id.label).text = getLabel(data)
            itemView.findViewById<TextView>(R.id.value).text = getValue(data)
            itemView.findViewById<TextView>(R.id.arrival).text = this.formatTime(data.arrivedAt())
            itemView.findViewById<TextView>(R.id.departure).text =
                this.formatTime(data.completedAt())
            itemView.findViewById<TextView>(R.id.wait).text = data.waitTime()
                ?.toString().formatWalletSummaryTime()
            itemView.findViewById<TextView>(R.id.indexDisplay).apply {
                text = data.indexDisplay().toString()
            }
        }

        /**
         * A null ack or role gives the text null, since toString on a null receiver returns that.
         */
        private fun getValue(data: DriverStatementItemQuery.Waypoint) =
            data.ack()?.role()?.value().toString()

        private fun getLabel(data: DriverStatementItemQuery.Waypoint) =
            data.ack()?.role()?.label().toString()

        /**
         * A non-null value must be a Date, or the cast throws ClassCastException; a missing time
         * shows as 00h00.
         */
        private fun formatTime(data: Any?): String {
            return if (data != null) {
                val time = data as Date
                time.formatHours()
            } else {
                "00h00"
            }
        }
    }

    inner class HeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view), Binder<Any> {

        override fun bind(obj: Any) {
            // The cast is unchecked, so the element types are never checked here, and a wrong one
            // fails only later when it is used as a String.
            bind(obj as Triple<String, String, String>)
        }

        fun bind(data: Triple<String, String, String>) {
            itemView.apply {
                findViewById<TextView>(R.id.hoursInRouteText).text = data.first
                findViewById<TextView>(R.id.routesText).text = data.second
                // A null distance becomes "0", which hides the distance row; a distance that is
                // not numeric makes toFloat throw NumberFormatException.
                val distanceText = data.third?.toFloat()?.let { formatMetersToKm(it) } ?: "0"
                if (distanceText.isEmptyOrZero()) {
                    findViewById<TextView>(R.id.labelRoutesDistanceText).gone()
                    findViewById<TextView>(R.id.routesDistanceText).gone()
                } else {
                    findViewById<TextView>(R.id.routesDistanceText).text = distanceText
                    findViewById<TextView>(R.id.labelRoutesDistanceText).visible()
                    findViewById<TextView>(R.id.routesDistanceText).visible()
                }

                // The tabs are only useful when there are waypoints to show
                if ((statementItem.waypoints()?.size ?: 0) <= 0) {
                    findViewById<TabLayout>(R.id.optionsTab).gone()
                } else {
                    // The previous bind's listener is cleared first, so rebinding the header
                    // leaves one listener that rebuilds the list.
                    findViewById<TabLayout>(R.id.optionsTab).apply { clearOnTabSelectedListeners() }
                        .addOnTabSelectedListener(onTabSelectedListener())
                }
            }
        }

        // First tab lists the metrics, second tab lists the waypoints
        private fun onTabSelectedListener() = object : TabLayout.OnTabSelectedListener {
            // A null tab or any position past 1 leaves the list unchanged.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    // Rebuilding the list rebinds the header, which replaces this tab listener.
                    0 -> updateValues()
                    1 -> updateDetails()
                }
            }

            // Reselecting the current tab does nothing, so the list is not rebuilt.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    inner class FooterViewHolder(view: View) :
        RecyclerView.ViewHolder(view), Binder<String> {

        /**
         * The footer row is bound with the total value string, which nothing here displays.
         */
        override fun bind(data: String) {
        }
    }
}

/*
 * onCreate fills the layout once from the OrderSummaryInfo given at construction, and the close
 * button dismisses the dialog; new data needs a new dialog.
 */
package com.rendatix.driver.incident.ui.incidentphone

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rendatix.driver.incident.R
import com.rendatix.driver.incident.data.model.OrderSummaryInfo

/**
 * The order and the current stop the incident is about; batch and route show only for a pro
 * order at a distribution centre.
 */
class IncidentOrderSummaryDialog(
    activity: Activity,
    private val orderSummaryInfo: OrderSummaryInfo
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_incident_order_summary)
        with(orderSummaryInfo) {
            findViewById<TextView>(R.id.summaryOrderId).text =
                context.getString(R.string.incident_summary_order, orderId)
            findViewById<TextView>(R.id.summaryBatchRoute).apply {
                text = context.getString(R.string.incident_summary_batch_route, batch, route)
                // GONE takes no space, so no blank line is left where batch and route would be.
                visibility = if (isProCD) View.VISIBLE else View.GONE
            }
            findViewById<TextView>(R.id.summaryAddress).text = address
            findViewById<TextView>(R.id.summarySubAddress).text = subAddress
            findViewById<TextView>(R.id.summaryInstructions).text = instructions
        }
        // Back and taps outside keep the Dialog defaults; this button is the explicit way to
        // close.
        findViewById<View>(R.id.summaryClose).setOnClickListener { dismiss() }
    }
}

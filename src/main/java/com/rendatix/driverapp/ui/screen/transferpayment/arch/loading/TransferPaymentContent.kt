/*
 * Wraps one available transfer method from the query result and turns its raw fields into display
 * values: an HTML-formatted description, API dates shown as a date or as hours, and the raw cost
 * per transfer. Each value is computed lazily on first read and then kept, so parsing happens only
 * for the values the view actually reads.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.loading

import android.text.Spanned
import apollo.AvailableTransferMethodsQuery
import com.rendatix.driver.base.ui.screen.arch.loading.LoadingContent
import com.rendatix.driver.base.util.formatDate
import com.rendatix.driver.base.util.formatHours
import com.rendatix.driver.base.util.formatHtml
import com.rendatix.driver.base.util.isEmptyOrZero
import com.rendatix.driver.base.util.parseDateFromApi

/**
 * StringRepresentations
 */

class TransferPaymentContent(data: AvailableTransferMethodsQuery.AvailableTransferMethod) : LoadingContent {

    val description: Spanned by lazy {
        data.description().formatHtml()
    }

    val routesUntilDateText: String by lazy {
        data.periodEnd().parseDateFromApi().formatDate()
    }

    val nextTransferDateText: String by lazy {
        data.nextTransfer().parseDateFromApi().formatDate()
    }

    /**
     * Left unformatted here; the view formats it as currency.
     */
    val taxForTransferValueTextRaw by lazy {
        data.costPerTransfer()
    }

    /**
     * Same period end as routesUntilDateText, but formatted as hours for the subtitle.
     */
    val routesUntilDateSubtitle: String by lazy {
        data.periodEnd().parseDateFromApi().formatHours()
    }

    // True when the transfer has no cost, so the tax explanation can be hidden
    val canTaxExplanation: Boolean by lazy {
        data.costPerTransfer().isEmptyOrZero()
    }
}

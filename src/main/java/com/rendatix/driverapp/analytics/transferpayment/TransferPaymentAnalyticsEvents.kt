/*
 * Lists transfer payment analytics events for opening tax help and for submitting a monthly or
 * weekly method.
 */
package com.rendatix.driverapp.analytics.transferpayment

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class TransferPaymentAnalyticsEvents(override val value: String) : AnalyticsEvent {
    OPEN_TAX_HELP_URL("open_tax_help_url"),
    /**
     * The reported values use the transfer_payment prefix, not the METHOD wording of the constant
     * names.
     */
    TRANSFER_METHOD_MONTHLY_SUBMIT("transfer_payment_monthly_submit"),
    TRANSFER_METHOD_WEEKLY_SUBMIT("transfer_payment_weekly_submit")
}

/*
 * Transfer-payment analytics events for opening tax help and submitting the monthly or weekly
 * transfer method, each keyed by its reported string.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class TransferPaymentAnalyticsEvents(override val value: String) : AnalyticsEvent {
    OPEN_TAX_HELP_URL("open_tax_help_url"),
    TRANSFER_METHOD_MONTHLY_SUBMIT("transfer_payment_monthly_submit"),
    TRANSFER_METHOD_WEEKLY_SUBMIT("transfer_payment_weekly_submit"),
}

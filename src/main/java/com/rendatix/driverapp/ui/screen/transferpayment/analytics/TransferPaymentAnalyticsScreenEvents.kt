/*
 * Analytics screen names for the weekly and monthly transfer-payment screens, each reported by its
 * string.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class TransferPaymentAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    TRANSFER_PAYMENT_WEEKLY("transfer_payment_weekly"),
    TRANSFER_PAYMENT_MONTHLY("transfer_payment_monthly")
}

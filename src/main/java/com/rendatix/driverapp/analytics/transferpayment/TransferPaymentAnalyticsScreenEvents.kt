/*
 * Defines the weekly and monthly transfer payment screens as screen analytics events, each
 * reporting its snake_case value.
 */
package com.rendatix.driverapp.analytics.transferpayment

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent

enum class TransferPaymentAnalyticsScreenEvents(override val value: String) : AnalyticsScreenEvent {
    TRANSFER_PAYMENT_WEEKLY("transfer_payment_weekly"),
    TRANSFER_PAYMENT_MONTHLY("transfer_payment_monthly")
}

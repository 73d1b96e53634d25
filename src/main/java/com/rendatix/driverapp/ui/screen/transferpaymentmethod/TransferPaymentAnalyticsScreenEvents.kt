/*
 * Analytics screen events for the weekly and monthly transfer options, each carrying its lowercase
 * event name as value.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import com.rendatix.driverapp.data.analytics.AnalyticsScreenEvent

enum class TransferPaymentAnalyticsScreenEvents(override val value: String) :
    AnalyticsScreenEvent {
    TRANSFER_PAYMENT_WEEKLY("transfer_payment_weekly"),
    TRANSFER_PAYMENT_MONTHLY("transfer_payment_monthly"),
}

/*
 * Sealed root of the one-shot outcomes the view model emits.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

sealed class TransferPaymentEvents

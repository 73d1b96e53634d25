package com.rendatix.driverapp.ui.screen.transferpaymentmethod

/**
 * Memberless marker type implemented by this package's transfer payment event classes.
 */
interface TransferPaymentEvents

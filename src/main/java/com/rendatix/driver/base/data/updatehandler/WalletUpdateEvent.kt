package com.rendatix.driver.base.data.updatehandler

/**
 * Something changed in the driver's wallet that open wallet screens must reflect.
 */
sealed class WalletUpdateEvent

/**
 * The driver chose another transfer payment method.
 */
object ChangeTransferPayment : WalletUpdateEvent()

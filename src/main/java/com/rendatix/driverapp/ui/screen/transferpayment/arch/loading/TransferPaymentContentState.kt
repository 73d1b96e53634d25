/*
 * Base for transfer-payment content states: each subclass overrides only the fields it uses, and
 * the rest default to no error, not loading, and null.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.loading

import apollo.AvailableTransferMethodsQuery

import com.rendatix.driver.base.ui.screen.ErrorAssets

abstract class TransferPaymentContentState {

    open val errorAssets: ErrorAssets? = null

    open val hasError: Boolean = false

    open val isLoading: Boolean = false

    open val transferMethod: AvailableTransferMethodsQuery.AvailableTransferMethod? = null
}

/*
 * Holds the flags the screen renders: loading, error and its assets, a change request in progress,
 * and whether the terms are accepted.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import com.rendatix.driverapp.ui.screen.ErrorAssets

sealed class TransferPaymentState(
    val isLoading: Boolean = false,
    val hasError: Boolean,
    val errorAssets: ErrorAssets? = null,
    val isRequestingChangeTransferMethod: Boolean = false,
    val hasAcceptedUserTerms: Boolean = false
)

/*
 * Models the statement item screen's states as subclasses of StatementItemScreenUpdate. Each state
 * overrides only the property it carries, and the others keep their defaults of false or null.
 */
package com.rendatix.driver.wallet.ui.statementitem

import apollo.wallet.DriverStatementItemQuery
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

abstract class State : StatementItemScreenUpdate() {

    open val isLoading: Boolean = false
    open val data: DriverStatementItemQuery.DriverStatementItem? = null
    open val errorAsset: ErrorAssets? = null

    data class DataState(
        override val data: DriverStatementItemQuery.DriverStatementItem?
    ) : State()

    data class ErrorState(
        private val exception: Exception
    ) : State() {
        /**
         * The error asset is derived once, when the state is built, from the wrapped exception.
         */
        override val errorAsset: ErrorAssets = ErrorAssetsParser().parseException(exception)
    }

    class LoadingState : State() {
        override val isLoading = true

        /**
         * LoadingState has no fields, so any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is LoadingState
        }

        override fun hashCode(): Int {
            // Hashing the class keeps hashCode consistent with the type-only equals.
            return this::class.java.hashCode()
        }
    }
}

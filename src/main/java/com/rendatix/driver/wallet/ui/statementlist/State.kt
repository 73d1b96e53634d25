/*
 * Models the statement list screen states as subclasses of one base whose open properties default
 * to not loading, no error and no data. Each state overrides only the property it stands for.
 * Loading, loading-more and empty states compare equal by type alone, while error and data states
 * compare by their content.
 */
package com.rendatix.driver.wallet.ui.statementlist

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import com.rendatix.driver.wallet.data.model.StatementListData

abstract class State : StatementListScreenUpdate() {

    class LoadingState : State() {
        override val isLoading: Boolean = true

        /**
         * Any two LoadingState instances are equal, so repeated loading updates compare the same.
         */
        override fun equals(other: Any?): Boolean = other is LoadingState

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class LoadingMoreRecordsState : State() {
        override val isLoadingMoreRecords: Boolean = true

        override fun equals(other: Any?): Boolean = other is LoadingMoreRecordsState

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class EmptyState : State() {

        override fun equals(other: Any?): Boolean = other is EmptyState

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    /**
     * errorAsset is parsed once when the state is built; equality and hashCode use only the
     * exception.
     */
    data class ErrorState(private val exception: Exception) : State() {
        override val errorAsset =
            ErrorAssetsParser().parseException(exception)
    }

    /**
     * DataState(null) is allowed and equals any other DataState(null).
     */
    data class DataState(
        override val data: StatementListData?
    ) : State()

    open val isLoading = false
    open val isLoadingMoreRecords = false
    open val errorAsset: ErrorAssets? = null
    open val data: StatementListData? = null
}

/*
 * Screen states for the pending points view: the base supplies null errorAsset, false isLoading
 * and null data, and each subclass overrides one of them. ErrorState parses its exception into
 * errorAsset once, at construction; as a data class it compares by exception, while LoadingState
 * compares by class only.
 */
package com.rendatix.driverapp.features.pendingpoints

import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.data.model.Order

abstract class State: OrderPendingPointsScreenUpdate() {
    open val errorAsset: ErrorAssets? = null

    open val isLoading = false

    class LoadingState : State() {
        override val isLoading = true

        override fun equals(other: Any?): Boolean {
            return other is LoadingState
        }

        override fun hashCode(): Int {
            return LoadingState::class.java.hashCode()
        }
    }

    open val data: Order? = null

    data class ErrorState(private val exception: Exception) : State() {
        override val errorAsset =
            ErrorAssetsParser().parseException(exception)
    }

    data class DataState(override val data: Order?) : State()
}

/*
 * Immutable screen state, replaced through copy whenever the loading flag changes.
 */
package com.rendatix.driverapp.features.selfservice.ui

data class SelfServiceViewState(
    val isLoading: Boolean = false
)

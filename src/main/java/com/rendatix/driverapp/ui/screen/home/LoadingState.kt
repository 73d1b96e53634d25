/*
 * Marker state for loading: isLoading is true and all instances are equal.
 */
package com.rendatix.driverapp.ui.screen.home

class LoadingState : HomeState() {

    override fun isLoading() = true

    override fun equals(other: Any?): Boolean {
        return other is LoadingState
    }

    override fun hashCode(): Int {
        // Hashed on the class so every instance shares one hash, matching equals.
        return this::class.java.hashCode()
    }
}

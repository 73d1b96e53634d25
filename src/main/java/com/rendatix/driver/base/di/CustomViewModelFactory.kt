/*
 * ViewModelProvider calls create with the class it needs; the map is looked up by that exact
 * class, and the matching Provider is asked for the instance.
 */
package com.rendatix.driver.base.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds each view model from the provider Dagger bound to its class with ViewModelKey.
 */
class CustomViewModelFactory @Inject constructor(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A class missing from the map fails here with IllegalArgumentException rather than
            // returning null.
            val creator = providers[modelClass] ?:
                    throw IllegalArgumentException("Required value was null.")
            // The unchecked cast relies on each map entry's provider producing an instance of its
            // own key class.
            return creator.get() as T
        }
}

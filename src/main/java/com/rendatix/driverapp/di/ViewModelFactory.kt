/*
 * Dagger module that exposes a ViewModelProvider.Factory backed by the multibound map of ViewModel
 * providers, so each create call looks up the requested class and asks its Provider for an
 * instance.
 */
package com.rendatix.driverapp.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ViewModelFactory {

    @Provides
    fun provideViewModelFactory(
        providers: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // The lookup uses the exact class as key, so an unbound class throws
                // IllegalArgumentException here.
                val creator = providers[modelClass]
                    ?: throw IllegalArgumentException("Required value was null.")
                @Suppress("UNCHECKED_CAST")
                return creator.get() as T
            }
        }
    }
}

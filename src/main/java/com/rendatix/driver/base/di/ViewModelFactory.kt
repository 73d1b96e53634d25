package com.rendatix.driver.base.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ViewModelFactory {

    @Provides
    fun provideViewModelFactory(providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // A class missing from the map fails here with IllegalArgumentException rather than
            // returning null.
            val creator = providers[modelClass] ?:
                    throw IllegalArgumentException("Required value was null.")
            return creator.get() as T
        }
    }
}

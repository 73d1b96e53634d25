/*
 * Dagger module that turns the multibound map of ViewModel classes to their providers into the
 * app's single ViewModelProvider.Factory.
 */
package com.rendatix.driver.base.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ViewModelFactory {

    @Provides
    fun provideViewModelFactory(providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory = CustomViewModelFactory(providers)
}

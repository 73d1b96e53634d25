/*
 * Gives the welcome activity its view model through the shared factory, and binds a constructor
 * for that model into the view model map.
 */
package com.rendatix.driverapp.ui.screen.welcome

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders

import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.base.di.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelFactory::class])
class WelcomeModule {

    /**
     * A retained instance can outlive the activity that made it, so the navigator is pointed at
     * the current activity each time.
     */
    @Provides
    fun provideViewModelProviders(factory: ViewModelProvider.Factory, target: WelcomeActivity) : WelcomeViewModel =
            ViewModelProviders.of(target, factory).get(WelcomeViewModel::class.java).also { it.navigator = target }

    @Provides
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    fun provideViewModel(activity: WelcomeActivity): ViewModel =
            WelcomeViewModel(activity)

}

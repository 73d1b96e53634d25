/*
 * Dagger bindings for the splash screen: one registers a SplashViewModel in the ViewModel map
 * under its class key, the other fetches the activity-scoped instance through the injected
 * factory.
 */
package com.rendatix.driverapp.ui.screen.splash

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.di.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class SplashModule {

    @Provides
    fun provideViewModelProviders(factory: ViewModelProvider.Factory, target: SplashActivity): SplashViewModel {
        // ViewModelProviders keeps one instance per activity across configuration changes,
        // creating it through factory only when none exists yet.
        return ViewModelProviders.of(target, factory).get(SplashViewModel::class.java)
    }

    @Provides
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    fun provideViewModel(
        application: Application,
        fireBaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper,
        driverStore: DriverStore
    ): ViewModel {
        return SplashViewModel(application, fireBaseRemoteConfigWrapper, driverStore)
    }

}

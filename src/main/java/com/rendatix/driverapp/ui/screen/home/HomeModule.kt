/*
 * Wires HomeViewModel for HomeActivity: one provider puts a HomeViewModel into the ViewModel map
 * under its class key. The other fetches the activity-scoped instance through the factory and
 * attaches the activity as its navigator.
 */
package com.rendatix.driverapp.ui.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class HomeModule {

  /**
   * ViewModelProviders returns the existing instance for this activity if there is one, and the
   * navigator is reassigned each time.
   */
  @Provides
  fun provideViewModelProviders(factory: ViewModelProvider.Factory, target: HomeActivity) =
    ViewModelProviders.of(target, factory).get(HomeViewModel::class.java).also { it.navigator = target }

  @Provides
  @IntoMap
  @ViewModelKey(HomeViewModel::class)
  fun provideViewModel(
    activity: HomeActivity,
    driverUseCase: DriverUseCase,
    driverStore: DriverStore
  ): ViewModel {
    return HomeViewModel(activity, driverUseCase, driverStore)
  }
}

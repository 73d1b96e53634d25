/*
 * Wires the bag pickup view model into Dagger: the map binding lets the shared factory build it
 * with an OrderUseCase, and the provider fetches the activity's instance.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.data.usecase.OrderUseCase

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelFactory::class])
class OrderProBagPickupModule {
    /**
     * Going through ViewModelProviders returns the instance retained for this activity instead of
     * a new one per injection.
     */
    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: OrderProBagPickupActivity
    ): OrderProBagPickupViewModel =
        ViewModelProviders.of(target, factory).get(OrderProBagPickupViewModel::class.java)

    @Provides
    @IntoMap
    @ViewModelKey(OrderProBagPickupViewModel::class)
    fun provideViewModelMap(useCase: OrderUseCase): ViewModel = OrderProBagPickupViewModel(useCase)
}

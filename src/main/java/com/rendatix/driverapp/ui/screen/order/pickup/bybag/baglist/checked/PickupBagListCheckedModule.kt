/*
 * Binds the checked bag list view model for Dagger in two steps. A map entry keyed by its class
 * builds it from OrderUseCase, and a provider method fetches it for the fragment through
 * ViewModelProviders and the factory.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked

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
class PickupBagListCheckedModule {
    /**
     * ViewModelProviders.of keeps the instance in the fragment's ViewModelStore, so the factory
     * only builds one when none is stored yet.
     */
    @Provides fun provideViewModelProviders(factory: ViewModelProvider.Factory,
                                            target: PickupBagListCheckedFragment) =
            ViewModelProviders.of(target, factory)[PickupBagListCheckedViewModel::class.java]

    /**
     * The return type is ViewModel so the entry fits the ViewModel map under the class key.
     */
    @ViewModelKey(PickupBagListCheckedViewModel::class)
    @IntoMap
    @Provides fun provideViewModelMap(useCase: OrderUseCase): ViewModel = PickupBagListCheckedViewModel(useCase)
}

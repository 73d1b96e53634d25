/*
 * Wires the unchecked-bag list screen into Dagger. One provider builds the view model from an
 * OrderUseCase and adds it to a map keyed by its class; the other hands the fragment its instance
 * through the Android ViewModel machinery.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked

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
class PickupBagListUncheckedModule {

    /**
     * Uses the fragment as the owner, so later requests for that fragment get back the stored
     * instance instead of a new one.
     */
    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: PickupBagListUncheckedFragment
    ): PickupBagListUncheckedViewModel =
        ViewModelProviders.of(target, factory).get(PickupBagListUncheckedViewModel::class.java)

    /**
     * Adds an entry to a Dagger map multibinding keyed by the view model's class.
     */
    @Provides
    @IntoMap
    @ViewModelKey(PickupBagListUncheckedViewModel::class)
    fun provideViewModel(useCase: OrderUseCase): ViewModel =
        PickupBagListUncheckedViewModel(useCase)

}

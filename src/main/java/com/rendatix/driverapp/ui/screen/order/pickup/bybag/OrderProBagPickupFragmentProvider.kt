/*
 * Dagger module that generates injectors for the checked and unchecked bag-list fragments, each
 * built with its own module so the fragment receives its dependencies when injected.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.bybag

import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedFragment
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedModule
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedFragment
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OrderProBagPickupFragmentProvider {
    /**
     * Each annotated method yields a subcomponent for one fragment type; the return type picks the
     * fragment and the listed module supplies its bindings.
     */
    @ContributesAndroidInjector(modules = [PickupBagListCheckedModule::class])
    internal abstract fun providePickupBagListCheckedFragment(): PickupBagListCheckedFragment

    @ContributesAndroidInjector(modules = [PickupBagListUncheckedModule::class])
    internal abstract fun providePickupBagListUncheckedFragment(): PickupBagListUncheckedFragment
}

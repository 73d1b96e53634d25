/*
 * Dagger module that generates Android injector subcomponents for the order details, shared map
 * and retail current-point fragments, each with no extra modules, so these fragments can receive
 * their dependencies.
 */
package com.rendatix.driverapp.legacy.activity

import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment
import com.rendatix.driverapp.legacy.fragment.retail.OrderCurrentPointRetailFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class OrderRetailFragmentProvider {
    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideOrderDetails(): OrderDetailsFragment

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideOrderMap(): OrderMapFragment

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideRetailCurrentPoint(): OrderCurrentPointRetailFragment
}

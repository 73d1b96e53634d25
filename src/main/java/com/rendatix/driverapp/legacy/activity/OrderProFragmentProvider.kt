/*
 * Dagger module that generates Android injector subcomponents for the pro order details, shared
 * map and pro current-point fragments, each with no extra modules, so these fragments can receive
 * their dependencies.
 */
package com.rendatix.driverapp.legacy.activity

import com.rendatix.driverapp.legacy.fragment.OrderMapFragment
import com.rendatix.driverapp.legacy.fragment.pro.OrderCurrentPointProFragment
import com.rendatix.driverapp.legacy.fragment.pro.OrderDetailsProFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class OrderProFragmentProvider {
    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideOrderDetails(): OrderDetailsProFragment

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideOrderMap(): OrderMapFragment

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideProCurrentPoint(): OrderCurrentPointProFragment
}

/*
 * Dagger module that makes OrderMapFragment, OrderCurrentPointCorpFragment and
 * OrderDetailsFragment injectable by generating a dagger-android injector subcomponent for each
 * one.
 */
package com.rendatix.driverapp.legacy.activity

import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment
import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class OrderCorpFragmentProvider {

    /**
     * The modules list is empty, so each generated subcomponent resolves only bindings inherited
     * from its parent component.
     */
    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideOrderMap(): OrderMapFragment

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideCorpCurrentPoint(): OrderCurrentPointCorpFragment

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideOrderDetails(): OrderDetailsFragment
}

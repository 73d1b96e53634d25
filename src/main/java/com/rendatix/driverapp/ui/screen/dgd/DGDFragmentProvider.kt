/*
 * Dagger module that generates a subcomponent for injecting DGDInstructionsFragment, with
 * DGDInstructionsModule supplying its bindings.
 */
package com.rendatix.driverapp.ui.screen.dgd

import com.rendatix.driverapp.di.DGDInstructionsModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DGDFragmentProvider {

    @ContributesAndroidInjector(modules = arrayOf(DGDInstructionsModule::class))
    internal abstract fun provideDGDInstructionsFragment(): DGDInstructionsFragment
}

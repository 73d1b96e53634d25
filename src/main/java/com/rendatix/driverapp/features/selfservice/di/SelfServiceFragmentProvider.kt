/*
 * Has Dagger generate an injector for the scan fragment, and that subcomponent installs
 * SelfServiceModule so the fragment's view model can be injected.
 */
package com.rendatix.driverapp.features.selfservice.di

import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SelfServiceFragmentProvider {

    @ContributesAndroidInjector(modules = [SelfServiceModule::class])
    internal abstract fun provideScanSelfServiceFragment(): SelfServiceScanFragment
}

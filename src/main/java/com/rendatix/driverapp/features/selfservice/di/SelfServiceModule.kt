/*
 * Adds SelfServiceScanViewModel to Dagger's multibound map of ViewModels, keyed by its class, so
 * that a factory reading the map can build it for the fragment.
 */
package com.rendatix.driverapp.features.selfservice.di

import androidx.lifecycle.ViewModel
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SelfServiceModule {

    @Binds
    @IntoMap
    @ViewModelKey(SelfServiceScanViewModel::class)
    abstract fun bindSelfServiceScanViewModel(selfServiceScanViewModel: SelfServiceScanViewModel): ViewModel
}

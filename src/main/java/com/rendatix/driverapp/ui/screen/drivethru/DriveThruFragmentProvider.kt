/*
 * Dagger module whose ContributesAndroidInjector method generates a subcomponent that injects
 * QRCodeFragment using bindings from DriveThruModule.
 */
package com.rendatix.driverapp.ui.screen.drivethru

import com.rendatix.driverapp.di.DriveThruModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DriveThruFragmentProvider {

    @ContributesAndroidInjector(
        modules = [
            DriveThruModule::class
        ]
    )
    internal abstract fun provideQRCodeFragment(): QRCodeFragment
}

/*
 * Dagger module that generates the Android injector letting DriverStatusPreSignUpCompletedFragment
 * call AndroidSupportInjection.inject.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DriverStatusPreSignUpCompletedFragmentProvider {

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideScanSelfServiceFragment(): DriverStatusPreSignUpCompletedFragment
}

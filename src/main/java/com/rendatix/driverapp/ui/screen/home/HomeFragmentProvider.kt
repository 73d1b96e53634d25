/*
 * Dagger module that builds injector subcomponents for the two fragments HomeActivity shows. The
 * terms fragment also gets TermsAndConditionsModule bindings.
 */
package com.rendatix.driverapp.ui.screen.home

import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeFragmentProvider {

  @ContributesAndroidInjector(modules = [TermsAndConditionsModule::class])
  internal abstract fun provideTermsAndConditionsFragment(): TermsAndConditionsFragment

  @ContributesAndroidInjector
  internal abstract fun provideEmailValidationFragment(): DriverStatusEmailNotValidatedFragment
}

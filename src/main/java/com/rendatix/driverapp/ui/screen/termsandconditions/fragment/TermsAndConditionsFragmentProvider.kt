/*
 * Registers a Dagger Android injector that builds TermsAndConditionsFragment instances, with
 * TermsAndConditionsModule supplying the bindings they are injected with.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions.fragment

import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TermsAndConditionsFragmentProvider {

    @ContributesAndroidInjector(modules = [TermsAndConditionsModule::class])
    internal abstract fun provideTermsAndConditionsFragment(): TermsAndConditionsFragment
}

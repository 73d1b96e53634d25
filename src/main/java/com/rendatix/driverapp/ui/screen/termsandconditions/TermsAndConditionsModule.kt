/*
 * Registers the two view models in a class-keyed multibinding map and exposes fragment-scoped
 * instances obtained through the injected ViewModelProvider.Factory. Because the fragment is the
 * owner, both view models live as long as it does.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class TermsAndConditionsModule {

    /**
     * Returns the instance kept in the fragment's view model store, creating it through the
     * factory only on first request.
     */
    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: TermsAndConditionsFragment
    ): TermsAndConditionsViewModel =
        ViewModelProviders.of(target, factory).get(TermsAndConditionsViewModel::class.java)

    @Provides
    fun provideInfoViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: TermsAndConditionsFragment
    ): TermsAndConditionsInfoViewModel =
        ViewModelProviders.of(target, factory).get(TermsAndConditionsInfoViewModel::class.java)

    @Provides
    @IntoMap
    @ViewModelKey(TermsAndConditionsInfoViewModel::class)
    fun provideInfoViewModel(): ViewModel =
        TermsAndConditionsInfoViewModel()

    /**
     * The info view model injected here comes from provideInfoViewModelProviders, so the main view
     * model shares the fragment's info instance instead of receiving a fresh one.
     */
    @Provides
    @IntoMap
    @ViewModelKey(TermsAndConditionsViewModel::class)
    fun provideViewModel(
        useCase: TermsAndConditionsUseCase,
        termsAndConditionsInfoViewModel: TermsAndConditionsInfoViewModel
    ): ViewModel =
        TermsAndConditionsViewModel(useCase, termsAndConditionsInfoViewModel)
}

/*
 * Dagger bindings that make ResendEmailViewModel available to ResendEmailValidationFragment.
 * provideViewModel adds a constructor to a multibound map keyed by the view model class.
 * provideViewModelProviders looks the instance up through ViewModelProviders, scoped to the
 * fragment, so it lasts as long as the fragment does.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ResendEmailValidationModule {

    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: ResendEmailValidationFragment
    ) =
        ViewModelProviders.of(target, factory).get(ResendEmailViewModel::class.java)

    /**
     * Builds a new instance on each call; the surrounding ViewModelProvider decides when to call
     * it.
     */
    @Provides
    @IntoMap
    @ViewModelKey(ResendEmailViewModel::class)
    fun provideViewModel(
        useCase: ValidationUseCase,
        validator: Validator
    ): ViewModel {
        return ResendEmailViewModel(useCase, validator)
    }
}

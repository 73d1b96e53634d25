/*
 * Supplies the fragment's RegisterPhoneViewModel to Dagger in two steps: one provider builds it
 * from the use case, coroutine context, error parser, validator, fragment and cache and adds it to
 * a map keyed by its class; the other gets the fragment-scoped instance through ViewModelProviders
 * and the injected factory.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.rendatix.driverapp.data.usecase.register.SignUpUseCase
import com.rendatix.driverapp.di.ViewModelFactory
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driver.base.Validator
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * This class is tasked with injecting the different missing parts of the
 * [RegisterPhoneViewModel] into it
 *
 */
@Module(includes = [ViewModelFactory::class])
class RegisterPhoneModule {
    @Provides
    fun provideViewModelProviders(factory: ViewModelProvider.Factory,
                                  target : RegisterPhoneFragment) : RegisterPhoneViewModel {
        // get returns any instance already held for this fragment, so navigator is set again on
        // each injection to point at the current fragment.
        return ViewModelProviders.of(target, factory).get(RegisterPhoneViewModel::class.java).also { it.navigator = target }
    }

    @Provides
    @IntoMap
    @ViewModelKey(RegisterPhoneViewModel::class)
    fun provideViewModel(signUpUseCase : SignUpUseCase,
                         errorAssetsParser: ErrorAssetsParser,
                         validator : Validator,
                         contextProvider: CoroutineContextProvider,
                         fragment : RegisterPhoneFragment,
                         cache : PreSignUpCache) : ViewModel {
        // Arguments follow the constructor's order, not this parameter list; the context provider
        // goes second.
        return RegisterPhoneViewModel(
                signUpUseCase,
                contextProvider,
                errorAssetsParser,
                validator,
                fragment,
                cache
        )
    }
}

/*
 * Dagger wiring for the personal-info screen. The map binding builds the view model from its
 * dependencies, with the fragment as its navigator. The other provider gets the instance through
 * ViewModelProviders for the fragment, so an instance the fragment already holds is reused rather
 * than rebuilt.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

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

@Module(
    includes = [
        ViewModelFactory::class
    ]
)
class PreSignUpPersonalInfoModule {

    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: PreSignUpPersonalInfoFragment
    ): PreSignUpPersonalInfoViewModel {
        // A reused instance may still point to an earlier fragment as its navigator, so it is
        // reassigned to the current target every time.
        return ViewModelProviders.of(target, factory)[PreSignUpPersonalInfoViewModel::class.java].also { it.navigator = target }
    }

    /**
     * Registered under the view model's class key. The factory passed to ViewModelProviders above
     * is expected to look up this entry.
     */
    @Provides
    @IntoMap
    @ViewModelKey(PreSignUpPersonalInfoViewModel::class)
    fun provideViewModelMap(signUpUseCase: SignUpUseCase,
                            errorAssetsParser: ErrorAssetsParser,
                            validator: Validator,
                            contextProvider: CoroutineContextProvider,
                            fragment: PreSignUpPersonalInfoFragment,
                            cache: PreSignUpCache): ViewModel = PreSignUpPersonalInfoViewModel(
        signUpUseCase = signUpUseCase,
        errorAssetsParser = errorAssetsParser,
        validator = validator,
        contextProvider = contextProvider,
        navigator = fragment,
        cache = cache
    )

}

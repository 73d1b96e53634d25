/*
 * Provides the personal details view model to Dagger in two ways. The first is a map entry, keyed
 * by the view model class, that builds it from the use case, validator, fragment and cache. The
 * second is a provider that gets the instance through the fragment's ViewModelProvider and sets
 * the fragment as its navigator.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class PreSignUpPersonalInfoModule {
    /**
     * ViewModelProviders hands back the instance already stored for this fragment if one exists,
     * so navigator is set again to the current fragment on each injection.
     */
    @Provides
    fun provideViewModelProviders(factory: ViewModelProvider.Factory, target: PreSignUpPersonalInfoFragment): PreSignUpPersonalInfoViewModel =
        ViewModelProviders.of(target, factory)[PreSignUpPersonalInfoViewModel::class.java].also { it.navigator = target }

    @Provides
    @ViewModelKey(PreSignUpPersonalInfoViewModel::class)
    @IntoMap
    fun provideViewModelMap(
        signUpUseCase: SignUpUseCase,
        validator: Validator,
        fragment: PreSignUpPersonalInfoFragment,
        cache: PreSignUpCache
    ): ViewModel {
        // The fragment goes into the constructor as well as being set later as navigator.
        return PreSignUpPersonalInfoViewModel(
            signUpUseCase,
            validator,
            fragment,
            cache
        )
    }
}

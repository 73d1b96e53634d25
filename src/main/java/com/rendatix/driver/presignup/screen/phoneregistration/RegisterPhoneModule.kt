/*
 * Gives Dagger two ways to build RegisterPhoneViewModel. The map entry keyed by the view model
 * class builds a new instance for the factory. The fragment's injected instance comes from
 * ViewModelProviders through that factory and has the fragment attached as its navigator.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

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
class RegisterPhoneModule {

    @Provides
    fun provideViewModelProviders(
            factory: ViewModelProvider.Factory,
            target: RegisterPhoneFragment
    ): RegisterPhoneViewModel {
        // ViewModelProviders hands back the instance kept for this fragment, or asks the factory
        // for one. The navigator is assigned again on every injection, so it always points at the
        // current fragment.
        return ViewModelProviders.of(target, factory).get(RegisterPhoneViewModel::class.java).also { it.navigator = target }
    }

    @Provides
    @IntoMap
    @ViewModelKey(RegisterPhoneViewModel::class)
    fun provideViewModel(
            signUpUseCase: SignUpUseCase,
            validator: Validator,
            fragment: RegisterPhoneFragment,
            cache: PreSignUpCache
    ): ViewModel {
        // The fragment is also passed straight into the constructor.
        return RegisterPhoneViewModel(
                signUpUseCase,
                validator,
                fragment,
                cache
        )
    }
}

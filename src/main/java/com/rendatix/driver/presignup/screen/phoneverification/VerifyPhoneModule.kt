/*
 * Dagger wiring for the verify-phone screen: it reads the token length from resources, builds the
 * view model with its use case, cache, fragment and remote config, and hands the fragment back to
 * it as navigator.
 */
package com.rendatix.driver.presignup.screen.phoneverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driver.presignup.R
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
class VerifyPhoneModule {

    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: VerifyPhoneFragment
    ): VerifyPhoneViewModel {
        // The instance is scoped to the fragment, so an existing one is reused, and navigator is
        // set again on each injection so it points at the current fragment.
        return ViewModelProviders.of(target, factory).get(VerifyPhoneViewModel::class.java).also { it.navigator = target }
    }

    @Provides
    @Named("tokenSize")
    fun provideTokenSize(fragment: VerifyPhoneFragment) =
        fragment.resources.getInteger(R.integer.phone_verification_token_size)

    /**
     * Contributes the creator into a multibound ViewModel map keyed by VerifyPhoneViewModel's
     * class.
     */
    @Provides
    @IntoMap
    @ViewModelKey(VerifyPhoneViewModel::class)
    fun provideViewModel(
        signUpUseCase: SignUpUseCase,
        fragment: VerifyPhoneFragment,
        cache: PreSignUpCache,
        @Named("tokenSize") token: Int,
        remoteConfig: FireBaseRemoteConfigWrapper
    ): ViewModel {
        return VerifyPhoneViewModel(
            signUpUseCase,
            fragment,
            cache,
            token,
            remoteConfig
        )
    }
}

/*
 * Wires the phone-verification screen for Dagger. It builds VerifyPhoneViewModel from the sign-up
 * use case, cache, remote config and two named values taken from the fragment. It registers that
 * constructor call in a class-keyed ViewModel map. It then hands the fragment an instance that is
 * obtained through the injected factory and scoped to the fragment.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.FireBaseRemoteConfigWrapper
import com.rendatix.driverapp.data.usecase.register.SignUpUseCase
import com.rendatix.driverapp.di.ViewModelFactory
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.legacy.pref.GCMPref
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache
import com.rendatix.driver.base.thread.CoroutineContextProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module(includes = arrayOf(ViewModelFactory::class))
class VerifyPhoneModule {

    /**
     * ViewModelProviders.of can return an instance that already exists for this fragment, so the
     * navigator is pointed at the current fragment on every provision instead of relying only on
     * the constructor argument.
     */
    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: VerifyPhoneFragment
    ): VerifyPhoneViewModel =
        ViewModelProviders.of(target, factory).get(VerifyPhoneViewModel::class.java).also { it.navigator = target }

    /**
     * The expected code length comes from an integer resource; the ViewModel compares the typed
     * token's length with it.
     */
    @Provides
    @Named("tokenSize")
    fun provideTokenSize(
        fragment: VerifyPhoneFragment
    ): Int =
        fragment.resources.getInteger(R.integer.phone_verification_token_size)

    /**
     * Requires the fragment to be attached to an activity and a registration id to be stored; the
     * id is sent with createDriver.
     */
    @Provides
    @Named("gcmToken")
    fun provideGcmToken(fragment: VerifyPhoneFragment): String = GCMPref.getGcmRegId(fragment.activity!!)!!

    /**
     * Contributed to the multibound map under VerifyPhoneViewModel's key, with the fragment passed
     * as the navigator.
     */
    @Provides
    @ViewModelKey(VerifyPhoneViewModel::class)
    @IntoMap
    fun provideViewModel(
        signUpUseCase: SignUpUseCase,
        contextProvider: CoroutineContextProvider,
        errorAssetsParser: ErrorAssetsParser,
        remoteConfigWrapper: FireBaseRemoteConfigWrapper,
        fragment: VerifyPhoneFragment,
        cache: PreSignUpCache,
        @Named("tokenSize") token: Int,
        @Named("gcmToken") gcmToken: String
    ): ViewModel =
        VerifyPhoneViewModel(
            signUpUseCase,
            contextProvider,
            errorAssetsParser,
            remoteConfigWrapper,
            fragment,
            cache,
            token,
            gcmToken
        )
}

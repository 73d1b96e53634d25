/*
 * Tells Dagger how to build the verification screen's view model. The code length comes from the
 * fragment's resources and the other arguments come from the graph.
 */
package com.rendatix.driver.login.ui.verifyphone

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.login.R
import com.rendatix.driver.login.data.LoginCache
import com.rendatix.driver.login.data.LoginUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class VerifyPhoneModule {

    @Provides
    @Named("tokenSize")
    fun provideTokenSize(fragment: VerifyPhoneFragment) = fragment.resources.getInteger(R.integer.phone_code_size)

    @Provides
    fun provideViewModel(
        useCase: LoginUseCase,
        cache: LoginCache,
        @Named("tokenSize") tokenSize: Int,
        remoteConfigWrapper: FireBaseRemoteConfigWrapper
    ): VerifyPhoneViewModel = VerifyPhoneViewModel(useCase, cache, tokenSize, remoteConfigWrapper)
}

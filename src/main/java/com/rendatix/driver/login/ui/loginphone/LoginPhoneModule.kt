/*
 * Gives Dagger the phone login screen's view model, built from the injected login use case, login
 * cache and validator.
 */
package com.rendatix.driver.login.ui.loginphone

import com.rendatix.driver.base.Validator
import com.rendatix.driver.login.data.LoginCache
import com.rendatix.driver.login.data.LoginUseCase
import dagger.Module
import dagger.Provides

@Module
class LoginPhoneModule {
    @Provides
    fun provideViewModel(
        useCase: LoginUseCase,
        cache: LoginCache,
        validator: Validator
    ): LoginPhoneViewModel = LoginPhoneViewModel(useCase, cache, validator)
}

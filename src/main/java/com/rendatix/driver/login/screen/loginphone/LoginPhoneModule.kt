/*
 * Supplies LoginPhoneViewModel to the phone-entry fragment's injector, building it from the login
 * use case, the cache and the validator. Including ViewModelFactory brings its bindings in with
 * this module.
 */
package com.rendatix.driver.login.screen.loginphone

import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.login.data.usecase.LoginUseCase
import com.rendatix.driver.login.screen.arch.LoginCache
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneViewModel

import dagger.Module
import dagger.Provides

@Module(includes = [(ViewModelFactory::class)])
class LoginPhoneModule {

  @Provides
  fun provideViewModel(useCase: LoginUseCase, cache: LoginCache, validator: Validator): LoginPhoneViewModel =
      LoginPhoneViewModel(useCase, cache, validator)
}

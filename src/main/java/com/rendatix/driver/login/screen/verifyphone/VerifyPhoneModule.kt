/*
 * Builds the verify-phone view model for Dagger, feeding it the code length read from the
 * fragment's resources alongside the login use case and cache.
 */
package com.rendatix.driver.login.screen.verifyphone

import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.login.R
import com.rendatix.driver.login.data.usecase.LoginUseCase
import com.rendatix.driver.login.screen.arch.LoginCache
import com.rendatix.driver.login.screen.verifyphone.arch.action.VerifyPhoneViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(includes = [ViewModelFactory::class])
class VerifyPhoneModule {

  /**
   * This qualifier must match the one on provideViewModel's parameter, or Dagger finds no Int
   * binding.
   */
  @Named("tokenSize")
  @Provides
  fun provideTokenSize(fragment: VerifyPhoneFragment): Int {
    return fragment.resources.getInteger(R.integer.phone_code_size)
  }

  @Provides
  fun provideViewModel(useCase: LoginUseCase,
                       cache: LoginCache,
                       @Named("tokenSize") tokenSize: Int): VerifyPhoneViewModel {
    return VerifyPhoneViewModel(useCase, cache, tokenSize)
  }
}

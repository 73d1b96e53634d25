/*
 * Dagger module that supplies PreSignUpDGDViewModel, built directly from the injected
 * PreSignUpDGDUseCase.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase

import dagger.Module
import dagger.Provides

@Module
class PreSignUpDGDModule {
    @Provides
    fun provideViewModel(useCase: PreSignUpDGDUseCase): PreSignUpDGDViewModel = PreSignUpDGDViewModel(useCase)
}

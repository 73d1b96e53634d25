/*
 * Builds the order-resume view model from an OrderResumeUseCase each time it is injected.
 */
package com.rendatix.driverapp.di

import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeViewModel
import dagger.Module
import dagger.Provides

@Module
class OrderResumeModule {
    @Provides
    fun provideViewModel(useCase: OrderResumeUseCase) =
        OrderResumeViewModel(useCase)
}

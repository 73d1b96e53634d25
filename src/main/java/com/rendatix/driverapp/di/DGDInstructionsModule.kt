/*
 * Wires the DGD instructions screen by building its view model from a DGDUseCase and handing that
 * view model to the content view.
 */
package com.rendatix.driverapp.di

import com.rendatix.driver.base.ui.customview.LoadingLayout
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.usecase.DGDUseCase
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsContentView
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class DGDInstructionsModule {
    @Provides
    fun provideViewModel(dgdUseCase: DGDUseCase) =
        DGDInstructionsViewModel(dgdUseCase)

    @Provides
    fun provideContentView(
        activity: DGDInstructionsActivity,
        viewModel: DGDInstructionsViewModel
    ): DGDInstructionsContentView {
        // The Provider defers the findViewById lookup until something calls get(), so it must only
        // be called once the activity's layout holding loadingContentLayout has been set.
        return DGDInstructionsContentView(
            Provider<LoadingLayout> { activity.findViewById(R.id.loadingContentLayout) },
            viewModel
        )
    }
}

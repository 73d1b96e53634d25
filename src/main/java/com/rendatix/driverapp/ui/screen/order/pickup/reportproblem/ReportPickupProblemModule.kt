/*
 * Wires the pickup problem screen for Dagger: a map entry builds the view model from the order use
 * case and the bag id read from the activity's intent, and the activity then gets that view model
 * through ViewModelProviders and the injected factory.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.data.usecase.OrderUseCase

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module(includes = arrayOf(ViewModelFactory::class))
class ReportPickupProblemModule {

    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory, target: ReportPickupProblemActivity
    ): ReportPickupProblemViewModel {
        // ViewModelProviders returns the instance already held in the activity's ViewModelStore,
        // and only calls the factory when there is none.
        return ViewModelProviders
            .of(target, factory)[ReportPickupProblemViewModel::class.java]
    }

    @Provides
    @Named("bagId")
    fun provideTokenSize(activity: ReportPickupProblemActivity) =
        activity.intent.extras!!.getString("bag id")

    @ViewModelKey(ReportPickupProblemViewModel::class)
    @Provides
    @IntoMap
    fun provideViewModel(
        useCase: OrderUseCase,
        @Named("bagId") bagId: String
    ): ViewModel {
        return ReportPickupProblemViewModel(
            orderUseCase = useCase,
            bagId = bagId
        )
    }
}

/*
 * Binds OrderPendingPointsViewModel into Dagger's ViewModel map under its ViewModelKey, through
 * @Binds because the class has an @Inject constructor.
 */
package com.rendatix.driverapp.features.pendingpoints

import androidx.lifecycle.ViewModel

import com.rendatix.driver.base.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class OrderPendingPointsModule {

    @ViewModelKey(OrderPendingPointsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindOrderPendingPointsViewModel(viewModel: OrderPendingPointsViewModel): ViewModel
}

/*
 * Dagger bindings for the map screen's retail switch: a RetailSwitchViewModel over DriverUseCase,
 * and a RetailSwitchView wrapping the fragment's R.id.retailView.
 */
package com.rendatix.driverapp.ui.screen.map

import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase
import com.rendatix.driverapp.ui.screen.map.retailswitch.RetailSwitchView
import com.rendatix.driverapp.ui.screen.map.retailswitch.RetailSwitchViewModel
import dagger.Module
import dagger.Provides

@Module
class MapModule {

    @Provides
    fun provideRetailSwitchView(mapViewFragment: MapViewFragment, viewModel: RetailSwitchViewModel): RetailSwitchView {
        // Must be requested only after the fragment's view exists, since view!! throws while it is
        // null.
        return RetailSwitchView(mapViewFragment.view!!.findViewById(R.id.retailView), viewModel)
    }

    @Provides
    fun provideRetailSwitchViewModel(driverUseCase: DriverUseCase): RetailSwitchViewModel {
        return RetailSwitchViewModel(driverUseCase)
    }
}

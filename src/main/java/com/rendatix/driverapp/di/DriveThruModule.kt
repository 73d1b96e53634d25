/*
 * Builds the QR code view model from a DriveThruUseCase each time it is injected.
 */
package com.rendatix.driverapp.di

import com.rendatix.driverapp.data.usecase.DriveThruUseCase
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeViewModel
import dagger.Module
import dagger.Provides

@Module
class DriveThruModule {
    @Provides
    fun provideViewModel(useCase: DriveThruUseCase) = QRCodeViewModel(useCase)
}

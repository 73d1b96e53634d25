package com.rendatix.driverapp.ui.screen.map;

import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;
import com.rendatix.driverapp.ui.screen.map.retailswitch.RetailSwitchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that produces a RetailSwitchViewModel through MapModule.
 */
public final class MapModule_ProvideRetailSwitchViewModelFactory implements Factory<RetailSwitchViewModel> {
  private final MapModule module;
  
  private final Provider<DriverUseCase> driverUseCaseProvider;
  
  public MapModule_ProvideRetailSwitchViewModelFactory(MapModule module, Provider<DriverUseCase> driverUseCaseProvider) {
    this.module = module;
    this.driverUseCaseProvider = driverUseCaseProvider;
  }
  
  @Override
  public RetailSwitchViewModel get() {
    // The DriverUseCase is resolved on each call, so any caching depends on the provider's scope.
    return provideRetailSwitchViewModel(module, driverUseCaseProvider.get());
  }
  
  public static MapModule_ProvideRetailSwitchViewModelFactory create(MapModule module, Provider<DriverUseCase> driverUseCaseProvider) {
    return new MapModule_ProvideRetailSwitchViewModelFactory(module, driverUseCaseProvider);
  }

  public static RetailSwitchViewModel provideRetailSwitchViewModel(MapModule module, DriverUseCase driverUseCase) {
    // Rejects a null view model from the module, because the provides method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideRetailSwitchViewModel(driverUseCase), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

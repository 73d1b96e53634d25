package com.rendatix.driverapp.ui.screen.map;

import com.rendatix.driverapp.ui.screen.map.retailswitch.RetailSwitchView;
import com.rendatix.driverapp.ui.screen.map.retailswitch.RetailSwitchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that produces a RetailSwitchView through MapModule.
 */
public final class MapModule_ProvideRetailSwitchViewFactory implements Factory<RetailSwitchView> {
  private final MapModule module;
  
  private final Provider<MapViewFragment> mapViewFragmentProvider;
  
  private final Provider<RetailSwitchViewModel> viewModelProvider;
  
  public MapModule_ProvideRetailSwitchViewFactory(MapModule module, Provider<MapViewFragment> mapViewFragmentProvider, Provider<RetailSwitchViewModel> viewModelProvider) {
    this.module = module;
    this.mapViewFragmentProvider = mapViewFragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }
  
  @Override
  public RetailSwitchView get() {
    // Each get() draws a fresh fragment and view model from the providers and builds a new view,
    // unless the providers themselves are scoped.
    return provideRetailSwitchView(module, mapViewFragmentProvider.get(), viewModelProvider.get());
  }
  
  public static MapModule_ProvideRetailSwitchViewFactory create(MapModule module, Provider<MapViewFragment> mapViewFragmentProvider, Provider<RetailSwitchViewModel> viewModelProvider) {
    return new MapModule_ProvideRetailSwitchViewFactory(module, mapViewFragmentProvider, viewModelProvider);
  }

  public static RetailSwitchView provideRetailSwitchView(MapModule module, MapViewFragment fragment, RetailSwitchViewModel viewModel) {
    // A null from MapModule.provideRetailSwitchView fails here with a NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.provideRetailSwitchView(fragment, viewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

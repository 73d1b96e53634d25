/*
 * Constructs SelfServiceScanViewModel objects from two dependencies, a SelfServiceUseCase and a
 * DriverStore. get asks both providers for a value, use case first, and forwards them to
 * newInstance. newInstance calls the view model's constructor with the arguments in that same
 * order.
 */
package com.rendatix.driverapp.features.selfservice.ui;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceScanViewModel_Factory implements Factory<SelfServiceScanViewModel> {
  private final Provider<SelfServiceUseCase> useCaseProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public SelfServiceScanViewModel_Factory(Provider<SelfServiceUseCase> useCaseProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.useCaseProvider = useCaseProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  @Override
  public SelfServiceScanViewModel get() {
    return newInstance(useCaseProvider.get(), driverStoreProvider.get());
  }

  public static SelfServiceScanViewModel_Factory create(
      Provider<SelfServiceUseCase> useCaseProvider, Provider<DriverStore> driverStoreProvider) {
    return new SelfServiceScanViewModel_Factory(useCaseProvider, driverStoreProvider);
  }

  /**
   * The argument order must match the constructor, use case first and driver store second. Because
   * the two types differ, swapping them would fail to compile.
   */
  public static SelfServiceScanViewModel newInstance(SelfServiceUseCase useCase,
      DriverStore driverStore) {
    return new SelfServiceScanViewModel(useCase, driverStore);
  }
}

/*
 * Supplies DriverUseCase objects to a Dagger graph from four providers: a DriverService, an
 * FCMWrapper, a DriverStore and a SystemData. The constructor and create only store the providers.
 * Each get call resolves all four, in that order, and hands them to newInstance. newInstance is
 * the one place the DriverUseCase constructor is called, and it can also be used directly with
 * values already in hand.
 */
package com.rendatix.driverapp.data.usecase.driver;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driverapp.data.network.DriverService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverUseCase_Factory implements Factory<DriverUseCase> {
  private final Provider<DriverService> driverServiceProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<SystemData> systemDataProvider;

  public DriverUseCase_Factory(
      Provider<DriverService> driverServiceProvider,
      Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<SystemData> systemDataProvider) {
    this.driverServiceProvider = driverServiceProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.systemDataProvider = systemDataProvider;
  }

  @Override
  public DriverUseCase get() {
    // Values are passed by position; because the four types differ, a swapped argument fails to
    // compile rather than binding the wrong object.
    return newInstance(
        driverServiceProvider.get(),
        fcmWrapperProvider.get(),
        driverStoreProvider.get(),
        systemDataProvider.get());
  }

  public static DriverUseCase_Factory create(
      Provider<DriverService> driverServiceProvider,
      Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<SystemData> systemDataProvider) {
    return new DriverUseCase_Factory(
        driverServiceProvider, fcmWrapperProvider, driverStoreProvider, systemDataProvider);
  }

  public static DriverUseCase newInstance(
      DriverService driverService,
      FCMWrapper fcmWrapper,
      DriverStore driverStore,
      SystemData systemData) {
    return new DriverUseCase(driverService, fcmWrapper, driverStore, systemData);
  }
}

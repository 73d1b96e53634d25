/*
 * Fills four fields of a MapViewFragment from Dagger providers: a driver store, system data, a
 * remote-config wrapper and an error navigator. The static create method wraps the four providers
 * in an injector. injectMembers then asks each provider for a value in a fixed order and hands it
 * to the matching static setter, which writes straight into the fragment's field. Each static
 * setter can also be called alone to set one field without touching the others.
 */
package com.rendatix.driverapp.ui.screen.map;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewFragment_MembersInjector implements MembersInjector<MapViewFragment> {
  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<SystemData> systemDataProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  public MapViewFragment_MembersInjector(Provider<DriverStore> driverStoreProvider,
      Provider<SystemData> systemDataProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider) {
    this.driverStoreProvider = driverStoreProvider;
    this.systemDataProvider = systemDataProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
  }

  public static MembersInjector<MapViewFragment> create(
      Provider<DriverStore> driverStoreProvider, Provider<SystemData> systemDataProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider) {
    return new MapViewFragment_MembersInjector(driverStoreProvider, systemDataProvider, remoteConfigWrapperProvider, errorNavigatorProvider);
  }

  /**
   * Calls get() on each provider once per call, so whether the fragment receives a shared or a
   * fresh object depends on how each provider is bound. The providers run in this order: store,
   * system data, remote config, error navigator.
   */
  @Override
  public void injectMembers(MapViewFragment instance) {
    injectDriverStore(instance, driverStoreProvider.get());
    injectSystemData(instance, systemDataProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectErrorNavigator(instance, errorNavigatorProvider.get());
  }

  /**
   * Assigns with no null check, so a null from the provider is stored as is.
   */
  public static void injectDriverStore(MapViewFragment instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }

  public static void injectSystemData(MapViewFragment instance, SystemData systemData) {
    instance.systemData = systemData;
  }

  public static void injectRemoteConfigWrapper(MapViewFragment instance,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectErrorNavigator(MapViewFragment instance,
      ErrorNavigator errorNavigator) {
    instance.errorNavigator = errorNavigator;
  }
}

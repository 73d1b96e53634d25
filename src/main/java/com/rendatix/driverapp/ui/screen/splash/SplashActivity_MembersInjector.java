/*
 * Supplies a SplashActivity with a view model, a remote-config wrapper and a driver store. create
 * wraps three providers in an injector. injectMembers pulls one value from each provider and
 * writes it into the activity through a static setter. The setters are public and static, so one
 * field can be set without building an injector.
 */
package com.rendatix.driverapp.ui.screen.splash;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModel> viewModelProvider;

  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public SplashActivity_MembersInjector(Provider<SplashViewModel> viewModelProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.viewModelProvider = viewModelProvider;
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashViewModel> viewModelProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new SplashActivity_MembersInjector(viewModelProvider, firebaseRemoteConfigWrapperProvider, driverStoreProvider);
  }

  /**
   * The order is view model, then remote-config wrapper, then driver store. Each provider's get()
   * runs on every call, so the values come from whatever scope each provider is bound in.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
    injectDriverStore(instance, driverStoreProvider.get());
  }

  /**
   * Writes straight into the activity's field with no null check.
   */
  public static void injectViewModel(SplashActivity instance, SplashViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFirebaseRemoteConfigWrapper(SplashActivity instance,
      FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    instance.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper;
  }

  /**
   * The same direct assignment; calling it alone replaces only the driver store.
   */
  public static void injectDriverStore(SplashActivity instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }
}

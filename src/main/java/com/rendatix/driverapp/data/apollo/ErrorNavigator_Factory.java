/*
 * Builds ErrorNavigator objects. The factory holds four providers and, on each get(), takes one
 * value from each and hands them to the constructor through newInstance. Nothing is cached here,
 * so every get() yields a new ErrorNavigator. The static create and newInstance need no factory
 * instance.
 */
package com.rendatix.driverapp.data.apollo;

import android.app.Application;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorNavigator_Factory implements Factory<ErrorNavigator> {
  private final Provider<Application> applicationProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public ErrorNavigator_Factory(Provider<Application> applicationProvider,
      Provider<FCMWrapper> fcmWrapperProvider, Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  @Override
  public ErrorNavigator get() {
    // Argument order matches the constructor: application, FCMWrapper, DriverStore, then
    // FireBaseRemoteConfigWrapper.
    return newInstance(applicationProvider.get(), fcmWrapperProvider.get(), driverStoreProvider.get(), fireBaseRemoteConfigWrapperProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is built until get().
   */
  public static ErrorNavigator_Factory create(Provider<Application> applicationProvider,
      Provider<FCMWrapper> fcmWrapperProvider, Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new ErrorNavigator_Factory(applicationProvider, fcmWrapperProvider, driverStoreProvider, fireBaseRemoteConfigWrapperProvider);
  }

  /**
   * Builds from values already in hand, bypassing the providers.
   */
  public static ErrorNavigator newInstance(Application application, FCMWrapper fcmWrapper,
      DriverStore driverStore, FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    return new ErrorNavigator(application, fcmWrapper, driverStore, fireBaseRemoteConfigWrapper);
  }
}

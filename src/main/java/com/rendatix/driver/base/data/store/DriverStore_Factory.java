/*
 * Creates DriverStore objects for the dependency graph from three providers: the Application, the
 * FCMWrapper and the SharedPreferences. On each get all three providers are read at that moment
 * and passed in constructor order to newInstance. create only wraps the providers, and newInstance
 * serves callers that already hold the three objects.
 */
package com.rendatix.driver.base.data.store;

import android.app.Application;
import android.content.SharedPreferences;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverStore_Factory implements Factory<DriverStore> {
  private final Provider<Application> appProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DriverStore_Factory(Provider<Application> appProvider,
      Provider<FCMWrapper> fcmWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appProvider = appProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DriverStore get() {
    // No instance is kept here, so every call yields a new DriverStore.
    return newInstance(appProvider.get(), fcmWrapperProvider.get(), sharedPreferencesProvider.get());
  }

  public static DriverStore_Factory create(Provider<Application> appProvider,
      Provider<FCMWrapper> fcmWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DriverStore_Factory(appProvider, fcmWrapperProvider, sharedPreferencesProvider);
  }

  public static DriverStore newInstance(Application app, FCMWrapper fcmWrapper,
      SharedPreferences sharedPreferences) {
    return new DriverStore(app, fcmWrapper, sharedPreferences);
  }
}

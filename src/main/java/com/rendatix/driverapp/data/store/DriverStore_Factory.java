/*
 * Builds DriverStore objects from the Android Application. Each get resolves the application from
 * its provider and constructs a new store, while create and newDriverStore offer factory and
 * direct entry points.
 */
package com.rendatix.driverapp.data.store;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverStore_Factory implements Factory<DriverStore> {
  private final Provider<Application> appProvider;

  public DriverStore_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DriverStore get() {
    return provideInstance(appProvider);
  }

  public static DriverStore provideInstance(Provider<Application> appProvider) {
    // The application is resolved here at call time, not when the factory is built.
    return new DriverStore(appProvider.get());
  }

  public static DriverStore_Factory create(Provider<Application> appProvider) {
    return new DriverStore_Factory(appProvider);
  }

  public static DriverStore newDriverStore(Application app) {
    return new DriverStore(app);
  }
}

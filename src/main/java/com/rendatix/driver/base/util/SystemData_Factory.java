/*
 * Supplies SystemData built around the Application. get() reads the application from its Provider
 * on each call and passes it to newInstance, so every call constructs a new SystemData.
 */
package com.rendatix.driver.base.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemData_Factory implements Factory<SystemData> {
  private final Provider<Application> appProvider;

  public SystemData_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SystemData get() {
    return newInstance(appProvider.get());
  }

  public static SystemData_Factory create(Provider<Application> appProvider) {
    return new SystemData_Factory(appProvider);
  }

  public static SystemData newInstance(Application app) {
    return new SystemData(app);
  }
}

/*
 * Builds a DriverCategoryUserCase around a DriverCategoryService taken from a provider. get and
 * provideInstance resolve that provider on each call and construct a new use case every time.
 * newDriverCategoryUserCase takes the service directly, for callers that already hold one.
 */
package com.rendatix.driverapp.data.usecase.driver;

import com.rendatix.driverapp.data.service.DriverCategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCategoryUserCase_Factory implements Factory<DriverCategoryUserCase> {
  private final Provider<DriverCategoryService> driverCategoryServiceProvider;

  public DriverCategoryUserCase_Factory(
      Provider<DriverCategoryService> driverCategoryServiceProvider) {
    this.driverCategoryServiceProvider = driverCategoryServiceProvider;
  }

  @Override
  public DriverCategoryUserCase get() {
    return provideInstance(driverCategoryServiceProvider);
  }

  public static DriverCategoryUserCase provideInstance(
      Provider<DriverCategoryService> driverCategoryServiceProvider) {
    // Whether callers share a service depends only on what the provider returns, because this line
    // builds a fresh use case each time.
    return new DriverCategoryUserCase(driverCategoryServiceProvider.get());
  }

  public static DriverCategoryUserCase_Factory create(
      Provider<DriverCategoryService> driverCategoryServiceProvider) {
    return new DriverCategoryUserCase_Factory(driverCategoryServiceProvider);
  }

  public static DriverCategoryUserCase newDriverCategoryUserCase(
      DriverCategoryService driverCategoryService) {
    return new DriverCategoryUserCase(driverCategoryService);
  }
}

/*
 * Assembles DriverCategoryUserCase from a DriverCategoryService and a CoroutineContextProvider.
 * The factory only stores the two providers, and nothing is resolved until get runs. get delegates
 * to provideInstance, so the resolution logic lives in one static place that other callers share.
 * Each get yields a new use case.
 */
package com.rendatix.driverapp.data.usecase.driverCategory;

import com.rendatix.driverapp.data.service.DriverCategoryService;
import com.rendatix.driver.base.thread.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCategoryUserCase_Factory implements Factory<DriverCategoryUserCase> {
  /**
   * Source of the service that the use case receives as its first constructor argument.
   */
  private final Provider<DriverCategoryService> driverCategoryServiceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public DriverCategoryUserCase_Factory(
      Provider<DriverCategoryService> driverCategoryServiceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.driverCategoryServiceProvider = driverCategoryServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DriverCategoryUserCase get() {
    return provideInstance(driverCategoryServiceProvider, contextProvider);
  }

  public static DriverCategoryUserCase provideInstance(
      Provider<DriverCategoryService> driverCategoryServiceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Providers are resolved in argument order, the service first and then the context, so a
    // provider that throws stops construction before any use case exists.
    return new DriverCategoryUserCase(driverCategoryServiceProvider.get(), contextProvider.get());
  }

  public static DriverCategoryUserCase_Factory create(
      Provider<DriverCategoryService> driverCategoryServiceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new DriverCategoryUserCase_Factory(driverCategoryServiceProvider, contextProvider);
  }

  public static DriverCategoryUserCase newDriverCategoryUserCase(
      DriverCategoryService driverCategoryService, CoroutineContextProvider contextProvider) {
    return new DriverCategoryUserCase(driverCategoryService, contextProvider);
  }
}

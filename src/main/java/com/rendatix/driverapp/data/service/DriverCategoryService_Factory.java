/*
 * Builds a DriverCategoryService from the Resources that its provider returns at call time. get
 * and provideInstance resolve the provider on each call. newDriverCategoryService takes Resources
 * directly and skips the provider.
 */
package com.rendatix.driverapp.data.service;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverCategoryService_Factory implements Factory<DriverCategoryService> {
  private final Provider<Resources> resourcesProvider;

  public DriverCategoryService_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DriverCategoryService get() {
    return provideInstance(resourcesProvider);
  }

  public static DriverCategoryService provideInstance(Provider<Resources> resourcesProvider) {
    // A new service is constructed on every call; nothing here shares one instance between
    // callers.
    return new DriverCategoryService(resourcesProvider.get());
  }

  public static DriverCategoryService_Factory create(Provider<Resources> resourcesProvider) {
    return new DriverCategoryService_Factory(resourcesProvider);
  }

  public static DriverCategoryService newDriverCategoryService(Resources resources) {
    return new DriverCategoryService(resources);
  }
}

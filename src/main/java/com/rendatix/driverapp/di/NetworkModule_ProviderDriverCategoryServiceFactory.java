/*
 * Supplies DriverCategoryService to Dagger by calling NetworkModule.providerDriverCategoryService
 * with the Application taken from its provider. Each get call resolves the Application and asks
 * the module again, and nothing is cached here.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driverapp.data.service.DriverCategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProviderDriverCategoryServiceFactory implements Factory<DriverCategoryService> {
  private final NetworkModule module;

  private final Provider<Application> appProvider;

  public NetworkModule_ProviderDriverCategoryServiceFactory(NetworkModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DriverCategoryService get() {
    return provideInstance(module, appProvider);
  }

  /**
   * Static path used for the same work as get; the Application provider is queried on every call.
   */
  public static DriverCategoryService provideInstance(NetworkModule module,
      Provider<Application> appProvider) {
    return proxyProviderDriverCategoryService(module, appProvider.get());
  }

  /**
   * Only stores the module and provider; nothing is resolved until get is called.
   */
  public static NetworkModule_ProviderDriverCategoryServiceFactory create(NetworkModule module,
      Provider<Application> appProvider) {
    return new NetworkModule_ProviderDriverCategoryServiceFactory(module, appProvider);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
   * with this message instead of handing null to the caller.
   */
  public static DriverCategoryService proxyProviderDriverCategoryService(NetworkModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.providerDriverCategoryService(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates HomeUseCase objects for Dagger by resolving a HomeService and a CoroutineContextProvider
 * from their providers and handing both to the constructor. create binds the two providers into a
 * factory, get delegates to provideInstance, and newHomeUseCase takes arguments that are already
 * resolved.
 */
package com.rendatix.driverapp.data.usecase.home;

import com.rendatix.driver.base.thread.CoroutineContextProvider;
import com.rendatix.driverapp.data.network.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  private final Provider<HomeService> homeServiceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public HomeUseCase_Factory(
      Provider<HomeService> homeServiceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeUseCase get() {
    return provideInstance(homeServiceProvider, contextProvider);
  }

  public static HomeUseCase provideInstance(
      Provider<HomeService> homeServiceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Both providers are resolved on every call, the service before the context provider, and a
    // new use case is built each time.
    return new HomeUseCase(homeServiceProvider.get(), contextProvider.get());
  }

  public static HomeUseCase_Factory create(
      Provider<HomeService> homeServiceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new HomeUseCase_Factory(homeServiceProvider, contextProvider);
  }

  public static HomeUseCase newHomeUseCase(
      HomeService homeService, CoroutineContextProvider contextProvider) {
    return new HomeUseCase(homeService, contextProvider);
  }
}

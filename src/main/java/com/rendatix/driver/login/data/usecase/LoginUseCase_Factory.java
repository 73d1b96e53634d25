/*
 * Supplies LoginUseCase instances from four dependencies: a coroutine context source, the login
 * service, the login cache and the driver store. get() hands its stored providers to
 * provideInstance, which calls get() on each one and passes the results straight to the
 * LoginUseCase constructor. create is the static way to capture the providers, while
 * newLoginUseCase skips providers for callers that already have the four values.
 */
package com.rendatix.driver.login.data.usecase;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.thread.CoroutineContextProvider;
import com.rendatix.driver.login.data.network.LoginService;
import com.rendatix.driver.login.screen.arch.LoginCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<LoginService> serviceProvider;

  /**
   * The same LoginCache type is also injected into both login fragments and both view models, so
   * whether they all share one cache object depends on how this provider is bound.
   */
  private final Provider<LoginCache> cacheProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public LoginUseCase_Factory(
      Provider<CoroutineContextProvider> contextProvider,
      Provider<LoginService> serviceProvider,
      Provider<LoginCache> cacheProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideInstance(contextProvider, serviceProvider, cacheProvider, driverStoreProvider);
  }

  public static LoginUseCase provideInstance(
      Provider<CoroutineContextProvider> contextProvider,
      Provider<LoginService> serviceProvider,
      Provider<LoginCache> cacheProvider,
      Provider<DriverStore> driverStoreProvider) {
    // Java evaluates these arguments left to right: context, service, cache, then store. An
    // exception from any provider stops construction before the later providers are asked.
    return new LoginUseCase(
        contextProvider.get(), serviceProvider.get(), cacheProvider.get(), driverStoreProvider.get());
  }

  public static LoginUseCase_Factory create(
      Provider<CoroutineContextProvider> contextProvider,
      Provider<LoginService> serviceProvider,
      Provider<LoginCache> cacheProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new LoginUseCase_Factory(
        contextProvider, serviceProvider, cacheProvider, driverStoreProvider);
  }

  /**
   * Takes plain values rather than providers, so nothing is resolved lazily; the caller fixes
   * every dependency up front.
   */
  public static LoginUseCase newLoginUseCase(CoroutineContextProvider contextProvider,
      LoginService service, LoginCache cache, DriverStore driverStore) {
    return new LoginUseCase(contextProvider, service, cache, driverStore);
  }
}

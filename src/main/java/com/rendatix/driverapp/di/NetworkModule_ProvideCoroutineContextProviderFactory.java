/*
 * Supplies a CoroutineContextProvider from the module's provideCoroutineContextProvider. No other
 * dependency is needed, so get() just forwards to the static method, which rejects a null result
 * with an exception.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.thread.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideCoroutineContextProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    // Each call asks the module again, so this class hands out no shared instance of its own.
    return provideCoroutineContextProvider(module);
  }

  public static NetworkModule_ProvideCoroutineContextProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider provideCoroutineContextProvider(NetworkModule instance) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideCoroutineContextProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

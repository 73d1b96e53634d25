/*
 * Supplies an OkHttpClient from NetworkModule.provideOkHttpClientWithoutAuthorization, which takes
 * no dependencies, so the module instance is the only stored state.
 */
package com.rendatix.driverapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientWithoutAuthorizationFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientWithoutAuthorizationFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each get() calls the module method anew and forwards its result.
    return provideOkHttpClientWithoutAuthorization(module);
  }

  public static NetworkModule_ProvideOkHttpClientWithoutAuthorizationFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientWithoutAuthorizationFactory(module);
  }

  public static OkHttpClient provideOkHttpClientWithoutAuthorization(NetworkModule instance) {
    // A null result throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideOkHttpClientWithoutAuthorization(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an OrderRestClient by giving a Retrofit from its provider to
 * NetworkRestModule.provideOrderClient. get() and the static method share one path, so how the
 * client is built is decided entirely by the module.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.data.network.OrderRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideOrderClientFactory implements Factory<OrderRestClient> {
  private final NetworkRestModule module;

  private final Provider<Retrofit> restClientProvider;

  public NetworkRestModule_ProvideOrderClientFactory(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public OrderRestClient get() {
    // Fetches the Retrofit on every call, and no client is kept.
    return provideOrderClient(module, restClientProvider.get());
  }

  public static NetworkRestModule_ProvideOrderClientFactory create(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    return new NetworkRestModule_ProvideOrderClientFactory(module, restClientProvider);
  }

  public static OrderRestClient provideOrderClient(NetworkRestModule instance, Retrofit retrofit) {
    // A null client fails fast with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideOrderClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a CheckpointRestClient by passing a Retrofit from its provider to
 * NetworkRestModule.provideCheckpointClient. The factory does not choose which Retrofit it
 * receives; that is fixed by the provider given to the constructor or create.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.data.network.CheckpointRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideCheckpointClientFactory implements Factory<CheckpointRestClient> {
  private final NetworkRestModule module;

  private final Provider<Retrofit> restClientProvider;

  public NetworkRestModule_ProvideCheckpointClientFactory(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public CheckpointRestClient get() {
    // The Retrofit is fetched on each call, then the module builds the client from it.
    return provideCheckpointClient(module, restClientProvider.get());
  }

  public static NetworkRestModule_ProvideCheckpointClientFactory create(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    return new NetworkRestModule_ProvideCheckpointClientFactory(module, restClientProvider);
  }

  public static CheckpointRestClient provideCheckpointClient(NetworkRestModule instance,
      Retrofit retrofit) {
    // A null client from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCheckpointClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a SignatureRestClient from NetworkRestModule.provideSignatureRestClient, built from a
 * Retrofit taken from its provider. Like the other NetworkRestModule factories here, it holds the
 * module and one Retrofit provider, and it resolves the provider only inside get().
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.data.network.SignatureRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideSignatureRestClientFactory implements Factory<SignatureRestClient> {
  private final NetworkRestModule module;

  private final Provider<Retrofit> restClientProvider;

  public NetworkRestModule_ProvideSignatureRestClientFactory(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public SignatureRestClient get() {
    // Each call repeats both the provider lookup and the module call.
    return provideSignatureRestClient(module, restClientProvider.get());
  }

  public static NetworkRestModule_ProvideSignatureRestClientFactory create(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    return new NetworkRestModule_ProvideSignatureRestClientFactory(module, restClientProvider);
  }

  public static SignatureRestClient provideSignatureRestClient(NetworkRestModule instance,
      Retrofit retrofit) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideSignatureRestClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

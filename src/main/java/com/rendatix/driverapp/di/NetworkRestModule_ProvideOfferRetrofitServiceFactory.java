/*
 * Supplies an OfferRestService from NetworkRestModule.provideOfferRetrofitService, using a
 * Retrofit drawn from a provider each time get() is called. The module instance and the provider
 * are the only state, and both are set once in the constructor.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.rest.offer.OfferRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideOfferRetrofitServiceFactory implements Factory<OfferRestService> {
  private final NetworkRestModule module;

  private final Provider<Retrofit> restClientProvider;

  public NetworkRestModule_ProvideOfferRetrofitServiceFactory(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public OfferRestService get() {
    // The Retrofit is resolved here rather than at construction, so building this factory resolves
    // nothing.
    return provideOfferRetrofitService(module, restClientProvider.get());
  }

  public static NetworkRestModule_ProvideOfferRetrofitServiceFactory create(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    return new NetworkRestModule_ProvideOfferRetrofitServiceFactory(module, restClientProvider);
  }

  public static OfferRestService provideOfferRetrofitService(NetworkRestModule instance,
      Retrofit restClient) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOfferRetrofitService(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

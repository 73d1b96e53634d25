/*
 * Supplies LoginRestService to Dagger by passing the provided Retrofit to
 * NetworkRestModule.provideLoginRetrofitService. Each get() resolves the Retrofit provider and
 * calls the module again, and nothing is cached here, so any reuse depends on the component's
 * scoping.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.rest.login.LoginRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideLoginRetrofitServiceFactory implements Factory<LoginRestService> {
  private final NetworkRestModule module;

  private final Provider<Retrofit> restClientProvider;

  public NetworkRestModule_ProvideLoginRetrofitServiceFactory(NetworkRestModule module, Provider<Retrofit> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public LoginRestService get() {
    return provideInstance(module, restClientProvider);
  }

  public static LoginRestService provideInstance(NetworkRestModule module, Provider<Retrofit> restClientProvider) {
    // Retrofit is resolved at call time, not when the factory is created.
    return proxyProvideLoginRetrofitService(module, restClientProvider.get());
  }

  public static NetworkRestModule_ProvideLoginRetrofitServiceFactory create(NetworkRestModule module, Provider<Retrofit> restClientProvider) {
    return new NetworkRestModule_ProvideLoginRetrofitServiceFactory(module, restClientProvider);
  }

  public static LoginRestService proxyProvideLoginRetrofitService(NetworkRestModule instance, Retrofit restClient) {
    // A null from the module fails here with a NullPointerException carrying this message, so null
    // is never injected.
    return Preconditions.checkNotNull(instance.provideLoginRetrofitService(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a LoginRestClientInterface by passing a Retrofit from its provider to
 * NetworkRestModule.provideLoginRetrofitClient. The flow is fixed: store the module and provider,
 * resolve the Retrofit in get(), build through the module, then reject null.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.login.data.LoginRestClientInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideLoginRetrofitClientFactory implements Factory<LoginRestClientInterface> {
  private final NetworkRestModule module;

  private final Provider<Retrofit> restClientProvider;

  public NetworkRestModule_ProvideLoginRetrofitClientFactory(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public LoginRestClientInterface get() {
    // There is no caching, so every get() pulls a Retrofit and calls the module again.
    return provideLoginRetrofitClient(module, restClientProvider.get());
  }

  public static NetworkRestModule_ProvideLoginRetrofitClientFactory create(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    return new NetworkRestModule_ProvideLoginRetrofitClientFactory(module, restClientProvider);
  }

  public static LoginRestClientInterface provideLoginRetrofitClient(NetworkRestModule instance,
      Retrofit retrofit) {
    // Callers that already hold a Retrofit may use this static form directly, and the null check
    // still applies.
    return Preconditions.checkNotNull(instance.provideLoginRetrofitClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

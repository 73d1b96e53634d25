/*
 * Supplies an IncidentRestClientInterface from NetworkRestModule.provideIncidentRetrofitClient,
 * taking its single Retrofit dependency from a provider. Construction stores only references, and
 * the Retrofit is requested when get() runs.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.incident.data.IncidentRestClientInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRestModule_ProvideIncidentRetrofitClientFactory implements Factory<IncidentRestClientInterface> {
  private final NetworkRestModule module;

  /**
   * Held as a provider so that the Retrofit, and whatever it depends on, is obtained only when
   * get() is called.
   */
  private final Provider<Retrofit> restClientProvider;

  public NetworkRestModule_ProvideIncidentRetrofitClientFactory(NetworkRestModule module,
      Provider<Retrofit> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IncidentRestClientInterface get() {
    // Each call asks the provider and the module again, and nothing is stored between calls.
    return provideIncidentRetrofitClient(module, restClientProvider.get());
  }

  public static NetworkRestModule_ProvideIncidentRetrofitClientFactory create(
      NetworkRestModule module, Provider<Retrofit> restClientProvider) {
    return new NetworkRestModule_ProvideIncidentRetrofitClientFactory(module, restClientProvider);
  }

  public static IncidentRestClientInterface provideIncidentRetrofitClient(NetworkRestModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideIncidentRetrofitClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a Retrofit from NetworkModule.provideRestClientWithoutAuthorization, fed by an
 * Application and an OkHttpClient. The wiring matches the provideRestClient factory. Which
 * OkHttpClient arrives depends only on the provider passed to the constructor or create, since
 * this class takes whatever that provider returns.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestClientWithoutAuthorizationFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Both providers are stored unresolved, and their get() is deferred to this factory's own get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestClientWithoutAuthorizationFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches fresh values from both providers and calls the module again. Nothing here
    // keeps the Retrofit between calls.
    return provideRestClientWithoutAuthorization(module, applicationProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestClientWithoutAuthorizationFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestClientWithoutAuthorizationFactory(module, applicationProvider, okHttpClientProvider);
  }

  public static Retrofit provideRestClientWithoutAuthorization(
      NetworkModule instance,
      Application application,
      OkHttpClient okHttpClient) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRestClientWithoutAuthorization(application, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a Retrofit instance built by NetworkModule.provideRestClient from an Application and an
 * OkHttpClient. The OkHttpClient comes through a provider and is read only when get() runs, not
 * when this factory is built. The static method lets a caller that already holds both values skip
 * the providers.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestClientFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // By left-to-right argument order, the Application is fetched before the OkHttpClient.
    return provideRestClient(module, applicationProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestClientFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestClientFactory(module, applicationProvider, okHttpClientProvider);
  }

  public static Retrofit provideRestClient(
      NetworkModule instance,
      Application application,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRestClient(application, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

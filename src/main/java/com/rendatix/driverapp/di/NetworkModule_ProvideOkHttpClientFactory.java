/*
 * Supplies an OkHttpClient by asking a NetworkModule to build one from an Application, an
 * ErrorNavigator and a FireBaseRemoteConfigWrapper. Construction only stores the module and three
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * hands them to the static provideOkHttpClient, which rejects a null result from the module.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ErrorNavigator> navigatorProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorNavigator> navigatorProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. No
    // instance is kept here, so each call builds through the module again.
    return provideOkHttpClient(module, applicationProvider.get(), navigatorProvider.get(), fireBaseRemoteConfigWrapperProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<ErrorNavigator> navigatorProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, applicationProvider, navigatorProvider, fireBaseRemoteConfigWrapperProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance,
      Application application,
      ErrorNavigator navigator,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than returning null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(application, navigator, fireBaseRemoteConfigWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the ApolloClient by passing three resolved dependencies to the module's
 * provideApolloClient: the Application, an OkHttpClient and an ErrorNavigator. get() resolves all
 * three from their providers on every call and hands them to the static method. A null client is
 * rejected before it reaches the graph. Every dependency must be bound in the same graph, or the
 * graph cannot be built.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.apollographql.apollo.ApolloClient;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ErrorNavigator> navigatorProvider;

  public NetworkModule_ProvideApolloClientFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorNavigator> navigatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ApolloClient get() {
    // Providers are evaluated left to right: Application, then OkHttpClient, then ErrorNavigator.
    // If one of them throws, the later ones are never requested and no client is built.
    return provideApolloClient(module, applicationProvider.get(), okHttpClientProvider.get(), navigatorProvider.get());
  }

  public static NetworkModule_ProvideApolloClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorNavigator> navigatorProvider) {
    return new NetworkModule_ProvideApolloClientFactory(module, applicationProvider, okHttpClientProvider, navigatorProvider);
  }

  public static ApolloClient provideApolloClient(NetworkModule instance, Application application,
      OkHttpClient okHttpClient, ErrorNavigator navigator) {
    // A null ApolloClient from the module throws a NullPointerException with this message, because
    // the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideApolloClient(application, okHttpClient, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies HomeService through NetworkModule.provideHomeService, not through the constructor as
 * HomeService_Factory does. get resolves an ApolloWrapper from its provider and passes it, with
 * the module, to proxyProvideHomeService, which fails at once on a null result. create only stores
 * the module and provider, and no work happens until get.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driverapp.data.network.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final NetworkModule module;

  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public NetworkModule_ProvideHomeServiceFactory(
      NetworkModule module, Provider<ApolloWrapper> apolloWrapperProvider) {
    this.module = module;
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public HomeService get() {
    return provideInstance(module, apolloWrapperProvider);
  }

  public static HomeService provideInstance(
      NetworkModule module, Provider<ApolloWrapper> apolloWrapperProvider) {
    return proxyProvideHomeService(module, apolloWrapperProvider.get());
  }

  public static NetworkModule_ProvideHomeServiceFactory create(
      NetworkModule module, Provider<ApolloWrapper> apolloWrapperProvider) {
    return new NetworkModule_ProvideHomeServiceFactory(module, apolloWrapperProvider);
  }

  public static HomeService proxyProvideHomeService(
      NetworkModule instance, ApolloWrapper apolloWrapper) {
    // A null from the module raises NullPointerException with this message, because the provides
    // method is not declared nullable.
    return Preconditions.checkNotNull(
        instance.provideHomeService(apolloWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

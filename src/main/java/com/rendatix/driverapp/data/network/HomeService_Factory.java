/*
 * Builds HomeService instances for Dagger by passing an ApolloWrapper taken from the provider to
 * the HomeService constructor. create wraps a provider, and newHomeService takes an already
 * resolved wrapper.
 */
package com.rendatix.driverapp.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeService_Factory implements Factory<HomeService> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public HomeService_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public HomeService get() {
    return provideInstance(apolloWrapperProvider);
  }

  public static HomeService provideInstance(Provider<ApolloWrapper> apolloWrapperProvider) {
    // Each call builds a new HomeService, and this factory keeps no instance.
    return new HomeService(apolloWrapperProvider.get());
  }

  public static HomeService_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new HomeService_Factory(apolloWrapperProvider);
  }

  public static HomeService newHomeService(ApolloWrapper apolloWrapper) {
    return new HomeService(apolloWrapper);
  }
}

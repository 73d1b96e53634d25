/*
 * Creates SelfServiceClient objects on demand: get takes an ApolloWrapper from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.rendatix.driverapp.features.selfservice.data;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceClient_Factory implements Factory<SelfServiceClient> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public SelfServiceClient_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public SelfServiceClient get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static SelfServiceClient_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new SelfServiceClient_Factory(apolloWrapperProvider);
  }

  /**
   * Usable without a provider when an ApolloWrapper is already at hand. Nothing here caches, so
   * each call builds a fresh client.
   */
  public static SelfServiceClient newInstance(ApolloWrapper apolloWrapper) {
    return new SelfServiceClient(apolloWrapper);
  }
}

/*
 * Makes DGDClient objects from an ApolloWrapper. create stores the provider, get() asks it for a
 * wrapper and builds a new client through newInstance, and newInstance alone serves callers that
 * already hold a wrapper.
 */
package com.rendatix.driverapp.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DGDClient_Factory implements Factory<DGDClient> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public DGDClient_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public DGDClient get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static DGDClient_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new DGDClient_Factory(apolloWrapperProvider);
  }

  public static DGDClient newInstance(ApolloWrapper apolloWrapper) {
    return new DGDClient(apolloWrapper);
  }
}

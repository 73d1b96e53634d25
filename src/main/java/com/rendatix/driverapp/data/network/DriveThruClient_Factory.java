/*
 * Each get() pulls an ApolloWrapper from the stored provider and returns a new DriveThruClient
 * built around it. create only keeps the provider, and newInstance builds directly from a wrapper
 * the caller already has.
 */
package com.rendatix.driverapp.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveThruClient_Factory implements Factory<DriveThruClient> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public DriveThruClient_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public DriveThruClient get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static DriveThruClient_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new DriveThruClient_Factory(apolloWrapperProvider);
  }

  public static DriveThruClient newInstance(ApolloWrapper apolloWrapper) {
    return new DriveThruClient(apolloWrapper);
  }
}

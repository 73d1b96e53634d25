/*
 * Supplies DriverService. The factory keeps an ApolloWrapper provider, and every get() asks it for
 * a value and constructs a fresh service via newInstance, which callers holding a wrapper may also
 * use directly.
 */
package com.rendatix.driverapp.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverService_Factory implements Factory<DriverService> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public DriverService_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public DriverService get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static DriverService_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new DriverService_Factory(apolloWrapperProvider);
  }

  public static DriverService newInstance(ApolloWrapper apolloWrapper) {
    return new DriverService(apolloWrapper);
  }
}

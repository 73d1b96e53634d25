/*
 * Turns an ApolloWrapper provider into ValidationService objects. get() fetches a wrapper and
 * constructs a new service each time, while the static create and newInstance build the factory or
 * a single service without a factory instance.
 */
package com.rendatix.driverapp.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationService_Factory implements Factory<ValidationService> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public ValidationService_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public ValidationService get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static ValidationService_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new ValidationService_Factory(apolloWrapperProvider);
  }

  public static ValidationService newInstance(ApolloWrapper apolloWrapper) {
    return new ValidationService(apolloWrapper);
  }
}

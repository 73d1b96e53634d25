/*
 * Builds a SignUpService from a single ApolloWrapper. Every get() reads the provider and
 * constructs a new service, so this factory itself never reuses an instance.
 */
package com.rendatix.driver.presignup.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpService_Factory implements Factory<SignUpService> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public SignUpService_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public SignUpService get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static SignUpService_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new SignUpService_Factory(apolloWrapperProvider);
  }

  /**
   * Unlike the module factories, there is no null check here, because a constructor call cannot
   * yield null.
   */
  public static SignUpService newInstance(ApolloWrapper apolloWrapper) {
    return new SignUpService(apolloWrapper);
  }
}

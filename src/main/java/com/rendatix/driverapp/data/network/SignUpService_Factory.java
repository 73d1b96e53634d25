/*
 * Supplies SignUpService objects to Dagger. Each get asks the ApolloWrapper provider for a wrapper
 * and builds a new service around it. This class caches nothing, so whether wrappers are shared
 * depends only on the provider passed in.
 */
package com.rendatix.driverapp.data.network;

import com.rendatix.driverapp.data.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpService_Factory implements Factory<SignUpService> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public SignUpService_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public SignUpService get() {
    return provideInstance(apolloWrapperProvider);
  }

  public static SignUpService provideInstance(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new SignUpService(apolloWrapperProvider.get());
  }

  public static SignUpService_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new SignUpService_Factory(apolloWrapperProvider);
  }

  /**
   * Offers direct construction for callers that already hold an ApolloWrapper, with no provider
   * involved.
   */
  public static SignUpService newSignUpService(ApolloWrapper apolloWrapper) {
    return new SignUpService(apolloWrapper);
  }
}

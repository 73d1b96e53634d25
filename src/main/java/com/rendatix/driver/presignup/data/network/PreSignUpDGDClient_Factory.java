/*
 * Builds a PreSignUpDGDClient by passing one ApolloWrapper to its constructor. get() reads the
 * wrapper provider on every call and makes a new client each time, so sharing one client depends
 * on whoever holds this factory.
 */
package com.rendatix.driver.presignup.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSignUpDGDClient_Factory implements Factory<PreSignUpDGDClient> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public PreSignUpDGDClient_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public PreSignUpDGDClient get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static PreSignUpDGDClient_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new PreSignUpDGDClient_Factory(apolloWrapperProvider);
  }

  /**
   * Can also be called directly with an existing wrapper, skipping the provider.
   */
  public static PreSignUpDGDClient newInstance(ApolloWrapper apolloWrapper) {
    return new PreSignUpDGDClient(apolloWrapper);
  }
}

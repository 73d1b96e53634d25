/*
 * Creates ApolloWrapper objects for the dependency graph: get reads the ApolloClient from its
 * provider at call time and builds a new wrapper, create only wraps the provider, and newInstance
 * builds from a client already in hand.
 */
package com.rendatix.driver.base.data.network.apollo;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApolloWrapper_Factory implements Factory<ApolloWrapper> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloWrapper_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloWrapper get() {
    return newInstance(apolloClientProvider.get());
  }

  public static ApolloWrapper_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new ApolloWrapper_Factory(apolloClientProvider);
  }

  public static ApolloWrapper newInstance(ApolloClient apolloClient) {
    return new ApolloWrapper(apolloClient);
  }
}

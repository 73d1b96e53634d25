/*
 * Builds ApolloWrapper objects for Dagger. Each get resolves an ApolloClient from the held
 * provider and wraps it in a new wrapper, with no caching in this class. The static helpers either
 * create the factory or build a wrapper from a client already in hand.
 */
package com.rendatix.driverapp.data.apollo;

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
    return provideInstance(apolloClientProvider);
  }

  public static ApolloWrapper provideInstance(Provider<ApolloClient> apolloClientProvider) {
    return new ApolloWrapper(apolloClientProvider.get());
  }

  public static ApolloWrapper_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new ApolloWrapper_Factory(apolloClientProvider);
  }

  /**
   * Skips the provider entirely, so the caller supplies the client.
   */
  public static ApolloWrapper newApolloWrapper(ApolloClient apolloClient) {
    return new ApolloWrapper(apolloClient);
  }
}

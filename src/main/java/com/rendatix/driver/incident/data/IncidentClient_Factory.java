/*
 * Builds an IncidentClient from a REST client and an ApolloWrapper. get() reads both from
 * Providers and passes them in that fixed order through newInstance to the IncidentClient
 * constructor. Each get() call asks both providers again and makes a new client.
 */
package com.rendatix.driver.incident.data;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentClient_Factory implements Factory<IncidentClient> {
  private final Provider<IncidentRestClientInterface> restClientProvider;

  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public IncidentClient_Factory(Provider<IncidentRestClientInterface> restClientProvider,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    this.restClientProvider = restClientProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public IncidentClient get() {
    // The REST client provider is asked first, then the Apollo one. If either provider throws, no
    // client is built.
    return newInstance(restClientProvider.get(), apolloWrapperProvider.get());
  }

  public static IncidentClient_Factory create(Provider<IncidentRestClientInterface> restClientProvider,
      Provider<ApolloWrapper> apolloWrapperProvider) {
    return new IncidentClient_Factory(restClientProvider, apolloWrapperProvider);
  }

  public static IncidentClient newInstance(IncidentRestClientInterface restClient,
      ApolloWrapper apolloWrapper) {
    return new IncidentClient(restClient, apolloWrapper);
  }
}

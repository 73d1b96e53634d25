/*
 * Creates a new OfferClient from a REST offer service and an Apollo wrapper each time get is
 * called, taking both from providers. The static newInstance lets code that already holds both
 * dependencies build a client directly, with no providers involved.
 */
package com.rendatix.driver.offer.data;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferClient_Factory implements Factory<OfferClient> {
  private final Provider<OfferRestService> restClientProvider;

  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public OfferClient_Factory(
      Provider<OfferRestService> restClientProvider, Provider<ApolloWrapper> apolloWrapperProvider) {
    this.restClientProvider = restClientProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public OfferClient get() {
    // Both providers are asked in constructor-argument order, the rest service first and then the
    // Apollo wrapper.
    return newInstance(restClientProvider.get(), apolloWrapperProvider.get());
  }

  public static OfferClient_Factory create(
      Provider<OfferRestService> restClientProvider, Provider<ApolloWrapper> apolloWrapperProvider) {
    return new OfferClient_Factory(restClientProvider, apolloWrapperProvider);
  }

  /** Proxies {@link OfferClient#OfferClient(OfferRestService, ApolloWrapper)}. */
  public static OfferClient newInstance(
      OfferRestService restClient, ApolloWrapper apolloWrapper) {
    return new OfferClient(restClient, apolloWrapper);
  }
}

/*
 * Supplies OrderService, which takes an OrderRestClient and an Android Context rather than an
 * ApolloWrapper. Each get() draws one of each from the stored providers and builds a new service.
 */
package com.rendatix.driverapp.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderService_Factory implements Factory<OrderService> {
  private final Provider<OrderRestClient> restClientProvider;

  private final Provider<Context> contextProvider;

  public OrderService_Factory(Provider<OrderRestClient> restClientProvider,
      Provider<Context> contextProvider) {
    this.restClientProvider = restClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderService get() {
    // Rest client first, then context, as the constructor expects.
    return newInstance(restClientProvider.get(), contextProvider.get());
  }

  public static OrderService_Factory create(Provider<OrderRestClient> restClientProvider,
      Provider<Context> contextProvider) {
    return new OrderService_Factory(restClientProvider, contextProvider);
  }

  public static OrderService newInstance(OrderRestClient restClient, Context context) {
    return new OrderService(restClient, context);
  }
}

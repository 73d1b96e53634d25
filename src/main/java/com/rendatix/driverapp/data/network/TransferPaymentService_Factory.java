/*
 * Builds a new TransferPaymentService on every get() from the ApolloWrapper its provider returns.
 * Nothing is cached, so sharing one service depends on the caller keeping the result. create wraps
 * a provider, and newInstance takes a ready wrapper.
 */
package com.rendatix.driverapp.data.network;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPaymentService_Factory implements Factory<TransferPaymentService> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public TransferPaymentService_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public TransferPaymentService get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static TransferPaymentService_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new TransferPaymentService_Factory(apolloWrapperProvider);
  }

  public static TransferPaymentService newInstance(ApolloWrapper apolloWrapper) {
    return new TransferPaymentService(apolloWrapper);
  }
}

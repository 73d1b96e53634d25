/*
 * Builds WalletClient objects for dependency injection. get() takes an ApolloWrapper from the
 * stored provider and passes it to newInstance, which calls the WalletClient constructor. Each
 * get() call therefore returns a new client. create and the constructor only store the provider.
 */
package com.rendatix.driver.wallet.data;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletClient_Factory implements Factory<WalletClient> {
  private final Provider<ApolloWrapper> apolloWrapperProvider;

  public WalletClient_Factory(Provider<ApolloWrapper> apolloWrapperProvider) {
    this.apolloWrapperProvider = apolloWrapperProvider;
  }

  @Override
  public WalletClient get() {
    return newInstance(apolloWrapperProvider.get());
  }

  public static WalletClient_Factory create(Provider<ApolloWrapper> apolloWrapperProvider) {
    return new WalletClient_Factory(apolloWrapperProvider);
  }

  public static WalletClient newInstance(ApolloWrapper apolloWrapper) {
    return new WalletClient(apolloWrapper);
  }
}

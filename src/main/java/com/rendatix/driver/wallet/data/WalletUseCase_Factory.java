/*
 * Builds WalletUseCase objects. get() asks the stored provider for a WalletClient and hands it to
 * newInstance, which constructs a new use case on every call. create and the constructor only keep
 * the provider for later.
 */
package com.rendatix.driver.wallet.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletUseCase_Factory implements Factory<WalletUseCase> {
  private final Provider<WalletClient> clientProvider;

  public WalletUseCase_Factory(Provider<WalletClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public WalletUseCase get() {
    return newInstance(clientProvider.get());
  }

  public static WalletUseCase_Factory create(Provider<WalletClient> clientProvider) {
    return new WalletUseCase_Factory(clientProvider);
  }

  public static WalletUseCase newInstance(WalletClient client) {
    return new WalletUseCase(client);
  }
}

/*
 * Supplies DGDUseCase objects to a Dagger graph: create stores a DGDClient provider, and get
 * resolves it and passes the client to newInstance.
 */
package com.rendatix.driverapp.data.usecase;

import com.rendatix.driverapp.data.network.DGDClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DGDUseCase_Factory implements Factory<DGDUseCase> {
  private final Provider<DGDClient> dgdServiceProvider;

  public DGDUseCase_Factory(Provider<DGDClient> dgdServiceProvider) {
    this.dgdServiceProvider = dgdServiceProvider;
  }

  @Override
  public DGDUseCase get() {
    return newInstance(dgdServiceProvider.get());
  }

  public static DGDUseCase_Factory create(Provider<DGDClient> dgdServiceProvider) {
    return new DGDUseCase_Factory(dgdServiceProvider);
  }

  /**
   * Needs no provider, so a caller that already holds a DGDClient can use it directly.
   */
  public static DGDUseCase newInstance(DGDClient dgdService) {
    return new DGDUseCase(dgdService);
  }
}

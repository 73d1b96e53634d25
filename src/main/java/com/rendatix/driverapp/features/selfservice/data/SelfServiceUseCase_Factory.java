/*
 * Supplies SelfServiceUseCase objects by asking the stored SelfServiceClient provider for a client
 * on each get call and wrapping it through newInstance. A new use case is built on every call,
 * since nothing here keeps the result.
 */
package com.rendatix.driverapp.features.selfservice.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServiceUseCase_Factory implements Factory<SelfServiceUseCase> {
  private final Provider<SelfServiceClient> clientProvider;

  public SelfServiceUseCase_Factory(Provider<SelfServiceClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SelfServiceUseCase get() {
    return newInstance(clientProvider.get());
  }

  public static SelfServiceUseCase_Factory create(Provider<SelfServiceClient> clientProvider) {
    return new SelfServiceUseCase_Factory(clientProvider);
  }

  public static SelfServiceUseCase newInstance(SelfServiceClient client) {
    return new SelfServiceUseCase(client);
  }
}

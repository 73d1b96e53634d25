/*
 * Supplies CheckPointUseCase objects to a Dagger graph by holding a CheckpointRestClient provider
 * and resolving it only when get is called.
 */
package com.rendatix.driverapp.data.usecase;

import com.rendatix.driverapp.data.network.CheckpointRestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPointUseCase_Factory implements Factory<CheckPointUseCase> {
  private final Provider<CheckpointRestClient> restClientProvider;

  public CheckPointUseCase_Factory(Provider<CheckpointRestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public CheckPointUseCase get() {
    // Each call builds a fresh CheckPointUseCase; whether the rest client is shared between them
    // depends on the provider passed in.
    return newInstance(restClientProvider.get());
  }

  public static CheckPointUseCase_Factory create(
      Provider<CheckpointRestClient> restClientProvider) {
    return new CheckPointUseCase_Factory(restClientProvider);
  }

  public static CheckPointUseCase newInstance(CheckpointRestClient restClient) {
    return new CheckPointUseCase(restClient);
  }
}

/*
 * Supplies TaskUseCase objects to a Dagger graph; the only dependency is an OrderRestClient, taken
 * from a stored provider when get runs.
 */
package com.rendatix.driverapp.data.usecase;

import com.rendatix.driverapp.data.network.OrderRestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskUseCase_Factory implements Factory<TaskUseCase> {
  private final Provider<OrderRestClient> restClientProvider;

  public TaskUseCase_Factory(Provider<OrderRestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public TaskUseCase get() {
    // Builds a new TaskUseCase per call; whether the OrderRestClient is reused is up to the
    // provider.
    return newInstance(restClientProvider.get());
  }

  public static TaskUseCase_Factory create(Provider<OrderRestClient> restClientProvider) {
    return new TaskUseCase_Factory(restClientProvider);
  }

  public static TaskUseCase newInstance(OrderRestClient restClient) {
    return new TaskUseCase(restClient);
  }
}

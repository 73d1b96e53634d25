/*
 * Builds OrderPendingPointsViewModel instances for Dagger by pulling an OrderUseCase from the held
 * provider on every get call and passing it to the constructor through newInstance. Callers can
 * also use newInstance directly with a use case they already have.
 */
package com.rendatix.driverapp.features.pendingpoints;

import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPendingPointsViewModel_Factory implements Factory<OrderPendingPointsViewModel> {
  private final Provider<OrderUseCase> useCaseProvider;

  public OrderPendingPointsViewModel_Factory(Provider<OrderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OrderPendingPointsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static OrderPendingPointsViewModel_Factory create(Provider<OrderUseCase> useCaseProvider) {
    return new OrderPendingPointsViewModel_Factory(useCaseProvider);
  }

  public static OrderPendingPointsViewModel newInstance(OrderUseCase useCase) {
    return new OrderPendingPointsViewModel(useCase);
  }
}

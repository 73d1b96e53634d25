/*
 * Supplies OrderUseCase objects to a Dagger graph from three providers: an OrderStore, an
 * OrderService and a DriverStore. The providers are kept in final fields from construction. get
 * resolves all three at call time and passes them to newInstance in that same order, which is the
 * order the OrderUseCase constructor takes them.
 */
package com.rendatix.driverapp.data.usecase;

import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.data.network.OrderService;
import com.rendatix.driverapp.data.store.OrderStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderUseCase_Factory implements Factory<OrderUseCase> {
  private final Provider<OrderStore> orderStoreProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public OrderUseCase_Factory(
      Provider<OrderStore> orderStoreProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.orderStoreProvider = orderStoreProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  @Override
  public OrderUseCase get() {
    // The three providers are asked in argument order (store, then service, then driver store),
    // and they are asked again on every call.
    return newInstance(
        orderStoreProvider.get(), orderServiceProvider.get(), driverStoreProvider.get());
  }

  public static OrderUseCase_Factory create(
      Provider<OrderStore> orderStoreProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new OrderUseCase_Factory(orderStoreProvider, orderServiceProvider, driverStoreProvider);
  }

  public static OrderUseCase newInstance(
      OrderStore orderStore, OrderService orderService, DriverStore driverStore) {
    return new OrderUseCase(orderStore, orderService, driverStore);
  }
}

package com.rendatix.driverapp.ui.screen.order.pickup.bybag;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that obtains OrderProBagPickupViewModel from the module, using a
 * ViewModelProvider.Factory and the activity.
 */
public final class OrderProBagPickupModule_ProvideViewModelProvidersFactory
    implements Factory<OrderProBagPickupViewModel> {
  private final OrderProBagPickupModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<OrderProBagPickupActivity> targetProvider;

  public OrderProBagPickupModule_ProvideViewModelProvidersFactory(
      OrderProBagPickupModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<OrderProBagPickupActivity> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public OrderProBagPickupViewModel get() {
    // The factory and the target activity are both resolved at call time, so the activity must
    // already be bound in the graph.
    return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static OrderProBagPickupModule_ProvideViewModelProvidersFactory create(
      OrderProBagPickupModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<OrderProBagPickupActivity> targetProvider) {
    return new OrderProBagPickupModule_ProvideViewModelProvidersFactory(
        module, factoryProvider, targetProvider);
  }

  /** Proxies {@link OrderProBagPickupModule#provideViewModelProviders(ViewModelProvider.Factory, OrderProBagPickupActivity)}. */
  public static OrderProBagPickupViewModel provideViewModelProviders(
      OrderProBagPickupModule instance,
      ViewModelProvider.Factory factory,
      OrderProBagPickupActivity target) {
    // A null from the module's provides method throws here, so injection never receives a null
    // view model.
    return Preconditions.checkNotNull(
        instance.provideViewModelProviders(factory, target),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

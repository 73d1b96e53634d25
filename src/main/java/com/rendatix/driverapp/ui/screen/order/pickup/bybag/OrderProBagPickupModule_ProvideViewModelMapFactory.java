package com.rendatix.driverapp.ui.screen.order.pickup.bybag;

import androidx.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ViewModel that OrderProBagPickupModule builds from an OrderUseCase.
 */
public final class OrderProBagPickupModule_ProvideViewModelMapFactory implements Factory<ViewModel> {
  private final OrderProBagPickupModule module;

  private final Provider<OrderUseCase> useCaseProvider;

  public OrderProBagPickupModule_ProvideViewModelMapFactory(
      OrderProBagPickupModule module, Provider<OrderUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // A new ViewModel instance is built through the module on each get().
    return provideViewModelMap(module, useCaseProvider.get());
  }

  public static OrderProBagPickupModule_ProvideViewModelMapFactory create(
      OrderProBagPickupModule module, Provider<OrderUseCase> useCaseProvider) {
    return new OrderProBagPickupModule_ProvideViewModelMapFactory(module, useCaseProvider);
  }

  /** Proxies {@link OrderProBagPickupModule#provideViewModelMap(OrderUseCase)}. */
  public static ViewModel provideViewModelMap(OrderProBagPickupModule instance, OrderUseCase useCase) {
    // The module must return a non-null ViewModel, otherwise this throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        instance.provideViewModelMap(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

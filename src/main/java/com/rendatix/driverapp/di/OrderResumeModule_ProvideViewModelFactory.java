/*
 * Supplies an OrderResumeViewModel by passing an OrderResumeUseCase from its provider to
 * OrderResumeModule.provideViewModel. The use case is requested only when get() runs, and this
 * class holds no view model between calls.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderResumeModule_ProvideViewModelFactory implements Factory<OrderResumeViewModel> {
  private final OrderResumeModule module;

  private final Provider<OrderResumeUseCase> useCaseProvider;

  public OrderResumeModule_ProvideViewModelFactory(OrderResumeModule module,
      Provider<OrderResumeUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OrderResumeViewModel get() {
    // Each call invokes the module again with a use case fetched from the provider.
    return provideViewModel(module, useCaseProvider.get());
  }

  public static OrderResumeModule_ProvideViewModelFactory create(OrderResumeModule module,
      Provider<OrderResumeUseCase> useCaseProvider) {
    return new OrderResumeModule_ProvideViewModelFactory(module, useCaseProvider);
  }

  public static OrderResumeViewModel provideViewModel(OrderResumeModule instance,
      OrderResumeUseCase useCase) {
    // checkNotNull rejects a null view model with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

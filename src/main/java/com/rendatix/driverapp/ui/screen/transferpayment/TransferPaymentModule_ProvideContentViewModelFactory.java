/*
 * Creates the TransferPaymentContentViewModel from a TransferPaymentUseCase and the TransferMethod
 * via the module's provideContentViewModel. The same content view model type is an input to both
 * the content view factory and the transfer payment view model factory. How often this get() runs
 * therefore depends on how the binding is scoped.
 */
package com.rendatix.driverapp.ui.screen.transferpayment;

import com.rendatix.driver.base.data.model.TransferMethod;
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideContentViewModelFactory implements Factory<TransferPaymentContentViewModel> {
  private final TransferPaymentModule module;

  private final Provider<TransferPaymentUseCase> useCaseProvider;

  private final Provider<TransferMethod> transferMethodProvider;

  public TransferPaymentModule_ProvideContentViewModelFactory(TransferPaymentModule module,
      Provider<TransferPaymentUseCase> useCaseProvider,
      Provider<TransferMethod> transferMethodProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.transferMethodProvider = transferMethodProvider;
  }

  @Override
  public TransferPaymentContentViewModel get() {
    // The use case is resolved before the transfer method. Resolving the transfer method reads the
    // activity through its own factory.
    return provideContentViewModel(module, useCaseProvider.get(), transferMethodProvider.get());
  }

  public static TransferPaymentModule_ProvideContentViewModelFactory create(
      TransferPaymentModule module, Provider<TransferPaymentUseCase> useCaseProvider,
      Provider<TransferMethod> transferMethodProvider) {
    return new TransferPaymentModule_ProvideContentViewModelFactory(module, useCaseProvider, transferMethodProvider);
  }

  public static TransferPaymentContentViewModel provideContentViewModel(
      TransferPaymentModule instance, TransferPaymentUseCase useCase,
      TransferMethod transferMethod) {
    // A null result throws NullPointerException here, so neither the content view nor the transfer
    // payment view model receives a null content view model through this path.
    return Preconditions.checkNotNull(instance.provideContentViewModel(useCase, transferMethod), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Assembles the TransferPaymentViewModel from a TransferPaymentUseCase, the
 * TransferPaymentContentViewModel and the TransferMethod by calling the module's provideViewModel.
 * The action view factory asks for this view model, so the chain runs from the activity to the
 * transfer method and content view model, then to this view model, and finally to the action view.
 * Each get() rereads all three providers.
 */
package com.rendatix.driverapp.ui.screen.transferpayment;

import com.rendatix.driver.base.data.model.TransferMethod;
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentViewModel;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideViewModelFactory implements Factory<TransferPaymentViewModel> {
  private final TransferPaymentModule module;

  private final Provider<TransferPaymentUseCase> useCaseProvider;

  private final Provider<TransferPaymentContentViewModel> contentViewModelProvider;

  private final Provider<TransferMethod> transferMethodProvider;

  public TransferPaymentModule_ProvideViewModelFactory(TransferPaymentModule module,
      Provider<TransferPaymentUseCase> useCaseProvider,
      Provider<TransferPaymentContentViewModel> contentViewModelProvider,
      Provider<TransferMethod> transferMethodProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.contentViewModelProvider = contentViewModelProvider;
    this.transferMethodProvider = transferMethodProvider;
  }

  @Override
  public TransferPaymentViewModel get() {
    // The use case, content view model and transfer method are resolved in that order. The content
    // view model's factory also reads a TransferMethod, so one call here may fetch that value
    // twice.
    return provideViewModel(module, useCaseProvider.get(), contentViewModelProvider.get(), transferMethodProvider.get());
  }

  public static TransferPaymentModule_ProvideViewModelFactory create(TransferPaymentModule module,
      Provider<TransferPaymentUseCase> useCaseProvider,
      Provider<TransferPaymentContentViewModel> contentViewModelProvider,
      Provider<TransferMethod> transferMethodProvider) {
    return new TransferPaymentModule_ProvideViewModelFactory(module, useCaseProvider, contentViewModelProvider, transferMethodProvider);
  }

  public static TransferPaymentViewModel provideViewModel(TransferPaymentModule instance,
      TransferPaymentUseCase useCase, TransferPaymentContentViewModel contentViewModel,
      TransferMethod transferMethod) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the action view factory.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase, contentViewModel, transferMethod), "Cannot return null from a non-@Nullable @Provides method");
  }
}

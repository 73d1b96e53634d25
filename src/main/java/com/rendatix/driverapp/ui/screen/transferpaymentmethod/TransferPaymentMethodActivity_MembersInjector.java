/*
 * Sets the view model and transfer method fields on a TransferPaymentMethodActivity that already
 * exists. injectMembers asks each stored provider for a value at call time and passes it to a
 * static setter that writes the field directly. A provider that builds new objects therefore gives
 * fresh ones on each injection.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferPaymentMethodActivity_MembersInjector
    implements MembersInjector<TransferPaymentMethodActivity> {
  private final Provider<TransferPaymentViewModel> viewModelProvider;

  private final Provider<TransferMethod> transferMethodProvider;

  public TransferPaymentMethodActivity_MembersInjector(
      Provider<TransferPaymentViewModel> viewModelProvider,
      Provider<TransferMethod> transferMethodProvider) {
    this.viewModelProvider = viewModelProvider;
    this.transferMethodProvider = transferMethodProvider;
  }

  public static MembersInjector<TransferPaymentMethodActivity> create(
      Provider<TransferPaymentViewModel> viewModelProvider,
      Provider<TransferMethod> transferMethodProvider) {
    return new TransferPaymentMethodActivity_MembersInjector(
        viewModelProvider, transferMethodProvider);
  }

  @Override
  public void injectMembers(TransferPaymentMethodActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // The transfer method provider runs only after the view model has been obtained and assigned.
    injectTransferMethod(instance, transferMethodProvider.get());
  }

  public static void injectViewModel(
      TransferPaymentMethodActivity instance, TransferPaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTransferMethod(
      TransferPaymentMethodActivity instance, TransferMethod transferMethod) {
    instance.transferMethod = transferMethod;
  }
}

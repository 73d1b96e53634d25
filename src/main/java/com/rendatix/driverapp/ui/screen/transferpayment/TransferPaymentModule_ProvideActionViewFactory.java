/*
 * Builds the TransferPaymentView for the transfer payment screen by calling
 * TransferPaymentModule.provideActionView with four inputs: the activity, a
 * TransferPaymentViewModel, the TransferMethod and a WalletUpdateHandler. All four come from
 * providers read each time get() runs, so this factory pulls in the view model, transfer method
 * and wallet handler bindings. The constructor and create only store references; no work happens
 * until get().
 */
package com.rendatix.driverapp.ui.screen.transferpayment;

import com.rendatix.driver.base.data.model.TransferMethod;
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentView;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideActionViewFactory implements Factory<TransferPaymentView> {
  private final TransferPaymentModule module;

  private final Provider<TransferPaymentMethodActivity> activityProvider;

  private final Provider<TransferPaymentViewModel> viewModelProvider;

  private final Provider<TransferMethod> transferMethodProvider;

  private final Provider<WalletUpdateHandler> walletUpdateHandlerProvider;

  public TransferPaymentModule_ProvideActionViewFactory(TransferPaymentModule module,
      Provider<TransferPaymentMethodActivity> activityProvider,
      Provider<TransferPaymentViewModel> viewModelProvider,
      Provider<TransferMethod> transferMethodProvider,
      Provider<WalletUpdateHandler> walletUpdateHandlerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.transferMethodProvider = transferMethodProvider;
    this.walletUpdateHandlerProvider = walletUpdateHandlerProvider;
  }

  @Override
  public TransferPaymentView get() {
    // Providers are read left to right: activity, view model, transfer method, then wallet update
    // handler. The view model's own factory also takes a TransferMethod provider, so a single
    // get() here may ask for a TransferMethod twice unless that binding is scoped.
    return provideActionView(module, activityProvider.get(), viewModelProvider.get(), transferMethodProvider.get(), walletUpdateHandlerProvider.get());
  }

  public static TransferPaymentModule_ProvideActionViewFactory create(
      TransferPaymentModule module, Provider<TransferPaymentMethodActivity> activityProvider,
      Provider<TransferPaymentViewModel> viewModelProvider,
      Provider<TransferMethod> transferMethodProvider,
      Provider<WalletUpdateHandler> walletUpdateHandlerProvider) {
    return new TransferPaymentModule_ProvideActionViewFactory(module, activityProvider, viewModelProvider, transferMethodProvider, walletUpdateHandlerProvider);
  }

  public static TransferPaymentView provideActionView(TransferPaymentModule instance,
      TransferPaymentMethodActivity activity, TransferPaymentViewModel viewModel,
      TransferMethod transferMethod, WalletUpdateHandler walletUpdateHandler) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing a null view to the activity.
    return Preconditions.checkNotNull(instance.provideActionView(activity, viewModel, transferMethod, walletUpdateHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

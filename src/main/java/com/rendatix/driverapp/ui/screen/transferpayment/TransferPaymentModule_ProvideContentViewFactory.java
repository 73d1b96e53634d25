/*
 * Supplies the TransferPaymentContentView by handing the activity and a
 * TransferPaymentContentViewModel to the module's provideContentView. The content view model comes
 * from its own provider, whose factory needs a TransferPaymentUseCase and the TransferMethod. A
 * get() here can therefore walk that whole chain.
 */
package com.rendatix.driverapp.ui.screen.transferpayment;

import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentView;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideContentViewFactory implements Factory<TransferPaymentContentView> {
  private final TransferPaymentModule module;

  private final Provider<TransferPaymentMethodActivity> activityProvider;

  private final Provider<TransferPaymentContentViewModel> viewModelProvider;

  public TransferPaymentModule_ProvideContentViewFactory(TransferPaymentModule module,
      Provider<TransferPaymentMethodActivity> activityProvider,
      Provider<TransferPaymentContentViewModel> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public TransferPaymentContentView get() {
    // The activity is read before the content view model. Each get() may return a new view if the
    // binding is unscoped.
    return provideContentView(module, activityProvider.get(), viewModelProvider.get());
  }

  public static TransferPaymentModule_ProvideContentViewFactory create(
      TransferPaymentModule module, Provider<TransferPaymentMethodActivity> activityProvider,
      Provider<TransferPaymentContentViewModel> viewModelProvider) {
    return new TransferPaymentModule_ProvideContentViewFactory(module, activityProvider, viewModelProvider);
  }

  public static TransferPaymentContentView provideContentView(TransferPaymentModule instance,
      TransferPaymentMethodActivity activity, TransferPaymentContentViewModel viewModel) {
    // A null view from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContentView(activity, viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Derives the TransferMethod from the TransferPaymentMethodActivity through the module's
 * provideTransferMethod, reading the activity provider each time get() runs.
 */
package com.rendatix.driverapp.ui.screen.transferpayment;

import com.rendatix.driver.base.data.model.TransferMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideTransferMethodFactory implements Factory<TransferMethod> {
  private final TransferPaymentModule module;

  private final Provider<TransferPaymentMethodActivity> activityProvider;

  public TransferPaymentModule_ProvideTransferMethodFactory(TransferPaymentModule module,
      Provider<TransferPaymentMethodActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TransferMethod get() {
    return provideTransferMethod(module, activityProvider.get());
  }

  public static TransferPaymentModule_ProvideTransferMethodFactory create(
      TransferPaymentModule module, Provider<TransferPaymentMethodActivity> activityProvider) {
    return new TransferPaymentModule_ProvideTransferMethodFactory(module, activityProvider);
  }

  public static TransferMethod provideTransferMethod(TransferPaymentModule instance,
      TransferPaymentMethodActivity activity) {
    // The module must return a non-null TransferMethod; a null becomes a NullPointerException. As
    // a result, the activity's transferMethod field and the view model inputs never receive null
    // through this path.
    return Preconditions.checkNotNull(instance.provideTransferMethod(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

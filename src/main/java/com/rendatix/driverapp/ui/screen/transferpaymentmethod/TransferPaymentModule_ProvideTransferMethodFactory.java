/*
 * Produces a TransferMethod by calling the module's provideTransferMethod with the current
 * TransferPaymentMethodActivity. get delegates to provideInstance, which resolves the activity
 * from its provider at call time. It then passes the activity to proxyProvideTransferMethod, which
 * calls the module and rejects a null result.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideTransferMethodFactory
    implements Factory<TransferMethod> {
  private final TransferPaymentModule module;

  private final Provider<TransferPaymentMethodActivity> activityProvider;

  public TransferPaymentModule_ProvideTransferMethodFactory(
      TransferPaymentModule module, Provider<TransferPaymentMethodActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TransferMethod get() {
    return provideInstance(module, activityProvider);
  }

  public static TransferMethod provideInstance(
      TransferPaymentModule module, Provider<TransferPaymentMethodActivity> activityProvider) {
    return proxyProvideTransferMethod(module, activityProvider.get());
  }

  public static TransferPaymentModule_ProvideTransferMethodFactory create(
      TransferPaymentModule module, Provider<TransferPaymentMethodActivity> activityProvider) {
    return new TransferPaymentModule_ProvideTransferMethodFactory(module, activityProvider);
  }

  public static TransferMethod proxyProvideTransferMethod(
      TransferPaymentModule instance, TransferPaymentMethodActivity activity) {
    // A null from provideTransferMethod throws a NullPointerException with this message, so
    // whatever requested a TransferMethod never receives null.
    return Preconditions.checkNotNull(
        instance.provideTransferMethod(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

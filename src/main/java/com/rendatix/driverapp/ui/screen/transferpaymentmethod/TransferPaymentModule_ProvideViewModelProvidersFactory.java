/*
 * Produces the TransferPaymentViewModel for a TransferPaymentMethodActivity by calling the
 * module's provideViewModelProviders with a lifecycle ViewModelProvider.Factory and the activity.
 * Each get resolves both values from their providers, the factory first and then the activity, and
 * passes them on. A null return from the module becomes a NullPointerException.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideViewModelProvidersFactory
    implements Factory<TransferPaymentViewModel> {
  private final TransferPaymentModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Supplies the activity the view model is obtained for. It is resolved on each get, not when
   * this factory is created.
   */
  private final Provider<TransferPaymentMethodActivity> targetProvider;

  public TransferPaymentModule_ProvideViewModelProvidersFactory(
      TransferPaymentModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TransferPaymentMethodActivity> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public TransferPaymentViewModel get() {
    return provideInstance(module, factoryProvider, targetProvider);
  }

  public static TransferPaymentViewModel provideInstance(
      TransferPaymentModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TransferPaymentMethodActivity> targetProvider) {
    return proxyProvideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static TransferPaymentModule_ProvideViewModelProvidersFactory create(
      TransferPaymentModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TransferPaymentMethodActivity> targetProvider) {
    return new TransferPaymentModule_ProvideViewModelProvidersFactory(
        module, factoryProvider, targetProvider);
  }

  public static TransferPaymentViewModel proxyProvideViewModelProviders(
      TransferPaymentModule instance,
      ViewModelProvider.Factory factory,
      TransferPaymentMethodActivity target) {
    // The module's method must return non-null; otherwise this throws instead of handing null to
    // the injector.
    return Preconditions.checkNotNull(
        instance.provideViewModelProviders(factory, target),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

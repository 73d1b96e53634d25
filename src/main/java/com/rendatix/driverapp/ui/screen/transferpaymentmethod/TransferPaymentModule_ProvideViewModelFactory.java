/*
 * Builds the ViewModel for the transfer payment screen through
 * TransferPaymentModule.provideViewModel. The factory stores the module and four providers. Each
 * get resolves the coroutine context provider, error assets parser, use case and transfer method
 * afresh from those providers and passes them to the module. The result is typed only as the
 * lifecycle ViewModel base class, and a null result is rejected.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod;

import android.arch.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase;
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser;
import com.rendatix.driver.base.thread.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPaymentModule_ProvideViewModelFactory
    implements Factory<ViewModel> {
  private final TransferPaymentModule module;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<ErrorAssetsParser> errorAssetsParserProvider;

  private final Provider<TransferPaymentUseCase> useCaseProvider;

  private final Provider<TransferMethod> transferMethodProvider;

  public TransferPaymentModule_ProvideViewModelFactory(
      TransferPaymentModule module,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<TransferPaymentUseCase> useCaseProvider,
      Provider<TransferMethod> transferMethodProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.errorAssetsParserProvider = errorAssetsParserProvider;
    this.useCaseProvider = useCaseProvider;
    this.transferMethodProvider = transferMethodProvider;
  }

  @Override
  public ViewModel get() {
    // Delegates to the static path, so code that holds the providers but no factory instance
    // builds the value the same way.
    return provideInstance(
        module,
        contextProvider,
        errorAssetsParserProvider,
        useCaseProvider,
        transferMethodProvider);
  }

  public static ViewModel provideInstance(
      TransferPaymentModule module,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<TransferPaymentUseCase> useCaseProvider,
      Provider<TransferMethod> transferMethodProvider) {
    // Java evaluates the arguments left to right, so the four providers are queried in this order
    // before the module runs. If one of them throws, the providers after it are never called.
    return proxyProvideViewModel(
        module,
        contextProvider.get(),
        errorAssetsParserProvider.get(),
        useCaseProvider.get(),
        transferMethodProvider.get());
  }

  /**
   * Keeps only references; no provider is called until get.
   */
  public static TransferPaymentModule_ProvideViewModelFactory create(
      TransferPaymentModule module,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<TransferPaymentUseCase> useCaseProvider,
      Provider<TransferMethod> transferMethodProvider) {
    return new TransferPaymentModule_ProvideViewModelFactory(
        module,
        contextProvider,
        errorAssetsParserProvider,
        useCaseProvider,
        transferMethodProvider);
  }

  public static ViewModel proxyProvideViewModel(
      TransferPaymentModule instance,
      CoroutineContextProvider contextProvider,
      ErrorAssetsParser errorAssetsParser,
      TransferPaymentUseCase useCase,
      TransferMethod transferMethod) {
    // A null from the module method throws a NullPointerException with this message, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            contextProvider, errorAssetsParser, useCase, transferMethod),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

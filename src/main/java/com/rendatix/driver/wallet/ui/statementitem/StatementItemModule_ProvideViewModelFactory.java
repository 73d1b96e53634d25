/*
 * Supplies StatementItemViewModel by way of StatementItemModule. get() takes a WalletUseCase from
 * the stored provider and passes it, with the stored module, to the static provideViewModel. That
 * method delegates to the module's own provideViewModel and rejects a null result.
 */
package com.rendatix.driver.wallet.ui.statementitem;

import com.rendatix.driver.wallet.data.WalletUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatementItemModule_ProvideViewModelFactory
    implements Factory<StatementItemViewModel> {
  private final StatementItemModule module;

  private final Provider<WalletUseCase> useCaseProvider;

  public StatementItemModule_ProvideViewModelFactory(
      StatementItemModule module, Provider<WalletUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public StatementItemViewModel get() {
    return provideViewModel(module, useCaseProvider.get());
  }

  public static StatementItemModule_ProvideViewModelFactory create(
      StatementItemModule module, Provider<WalletUseCase> useCaseProvider) {
    return new StatementItemModule_ProvideViewModelFactory(module, useCaseProvider);
  }

  public static StatementItemViewModel provideViewModel(
      StatementItemModule instance, WalletUseCase wuc) {
    // A null from the module never reaches the caller: checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideViewModel(wuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies StatementListViewModel by way of StatementListModule. get() takes a WalletUseCase from
 * the stored provider and passes it, with the stored module, to the static provideViewModel. That
 * method delegates to the module's own provideViewModel and refuses a null result.
 */
package com.rendatix.driver.wallet.ui.statementlist;

import com.rendatix.driver.wallet.data.WalletUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatementListModule_ProvideViewModelFactory
    implements Factory<StatementListViewModel> {
  private final StatementListModule module;

  private final Provider<WalletUseCase> useCaseProvider;

  public StatementListModule_ProvideViewModelFactory(
      StatementListModule module, Provider<WalletUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public StatementListViewModel get() {
    return provideViewModel(module, useCaseProvider.get());
  }

  public static StatementListModule_ProvideViewModelFactory create(
      StatementListModule module, Provider<WalletUseCase> useCaseProvider) {
    return new StatementListModule_ProvideViewModelFactory(module, useCaseProvider);
  }

  public static StatementListViewModel provideViewModel(
      StatementListModule instance, WalletUseCase wuc) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the activity.
    return Preconditions.checkNotNull(instance.provideViewModel(wuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

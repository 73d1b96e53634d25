/*
 * Fills the viewModel and walletUpdateHandler fields of a StatementItemActivity. injectMembers
 * takes one value from each stored provider, in that order. It writes each value through the
 * matching static inject method, which assigns the package-visible field directly. The static
 * methods can also set a single field without going through a provider.
 */
package com.rendatix.driver.wallet.ui.statementitem;

import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatementItemActivity_MembersInjector
    implements MembersInjector<StatementItemActivity> {
  private final Provider<StatementItemViewModel> viewModelProvider;

  private final Provider<WalletUpdateHandler> walletUpdateHandlerProvider;

  public StatementItemActivity_MembersInjector(
      Provider<StatementItemViewModel> viewModelProvider,
      Provider<WalletUpdateHandler> walletUpdateHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.walletUpdateHandlerProvider = walletUpdateHandlerProvider;
  }

  public static MembersInjector<StatementItemActivity> create(
      Provider<StatementItemViewModel> viewModelProvider,
      Provider<WalletUpdateHandler> walletUpdateHandlerProvider) {
    return new StatementItemActivity_MembersInjector(viewModelProvider, walletUpdateHandlerProvider);
  }

  @Override
  public void injectMembers(StatementItemActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectWalletUpdateHandler(instance, walletUpdateHandlerProvider.get());
  }

  public static void injectViewModel(
      StatementItemActivity instance, StatementItemViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectWalletUpdateHandler(
      StatementItemActivity instance, WalletUpdateHandler walletUpdateHandler) {
    instance.walletUpdateHandler = walletUpdateHandler;
  }
}

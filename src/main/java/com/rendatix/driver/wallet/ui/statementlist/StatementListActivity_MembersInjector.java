/*
 * Fills four fields of a StatementListActivity: the view model, the wallet update handler, a
 * ModuleNavigation named TransferPayment, and the remote config wrapper. The constructor and
 * create only store one provider per field. injectMembers pulls one value from each provider in
 * the fixed order shown and assigns it through the matching static method, which writes the
 * package-visible field directly. The static methods can also set one field on their own, for
 * example when a caller already holds the value.
 */
package com.rendatix.driver.wallet.ui.statementlist;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler;
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class StatementListActivity_MembersInjector
    implements MembersInjector<StatementListActivity> {
  private final Provider<StatementListViewModel> viewModelProvider;

  private final Provider<WalletUpdateHandler> walletUpdateHandlerProvider;

  /**
   * Feeds only the transferPaymentNavigation field, so it has to be the TransferPayment-qualified
   * binding and not any other ModuleNavigation.
   */
  private final Provider<ModuleNavigation> transferPaymentNavigationProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public StatementListActivity_MembersInjector(
      Provider<StatementListViewModel> viewModelProvider,
      Provider<WalletUpdateHandler> walletUpdateHandlerProvider,
      Provider<ModuleNavigation> transferPaymentNavigationProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.walletUpdateHandlerProvider = walletUpdateHandlerProvider;
    this.transferPaymentNavigationProvider = transferPaymentNavigationProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<StatementListActivity> create(
      Provider<StatementListViewModel> viewModelProvider,
      Provider<WalletUpdateHandler> walletUpdateHandlerProvider,
      Provider<ModuleNavigation> transferPaymentNavigationProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new StatementListActivity_MembersInjector(viewModelProvider, walletUpdateHandlerProvider, transferPaymentNavigationProvider, fireBaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(StatementListActivity instance) {
    // Every call fetches fresh values from all four providers. Whether activities share instances
    // depends on the providers' scoping.
    injectViewModel(instance, viewModelProvider.get());
    injectWalletUpdateHandler(instance, walletUpdateHandlerProvider.get());
    injectTransferPaymentNavigation(instance, transferPaymentNavigationProvider.get());
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
  }

  public static void injectViewModel(
      StatementListActivity instance, StatementListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectWalletUpdateHandler(
      StatementListActivity instance, WalletUpdateHandler walletUpdateHandler) {
    instance.walletUpdateHandler = walletUpdateHandler;
  }

  /**
   * The qualifier ties this setter to the ModuleNavigation bound under the name TransferPayment,
   * which keeps it apart from other ModuleNavigation bindings of the same type.
   */
  @Named("TransferPayment")
  public static void injectTransferPaymentNavigation(
      StatementListActivity instance, ModuleNavigation transferPaymentNavigation) {
    instance.transferPaymentNavigation = transferPaymentNavigation;
  }

  public static void injectFireBaseRemoteConfigWrapper(
      StatementListActivity instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }
}

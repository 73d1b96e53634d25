/*
 * Fills three fields of a TransferPaymentMethodActivity: the action view, the content view and the
 * TransferMethod. Each value comes from its own provider when injectMembers runs, in that order.
 * Each static inject method assigns one field directly. The providers are kept from construction,
 * so one injector can serve several activity instances.
 */
package com.rendatix.driverapp.ui.screen.transferpayment;

import com.rendatix.driver.base.data.model.TransferMethod;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentView;
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferPaymentMethodActivity_MembersInjector implements MembersInjector<TransferPaymentMethodActivity> {
  private final Provider<TransferPaymentView> actionViewProvider;

  private final Provider<TransferPaymentContentView> contentViewProvider;

  private final Provider<TransferMethod> transferMethodProvider;

  public TransferPaymentMethodActivity_MembersInjector(
      Provider<TransferPaymentView> actionViewProvider,
      Provider<TransferPaymentContentView> contentViewProvider,
      Provider<TransferMethod> transferMethodProvider) {
    this.actionViewProvider = actionViewProvider;
    this.contentViewProvider = contentViewProvider;
    this.transferMethodProvider = transferMethodProvider;
  }

  public static MembersInjector<TransferPaymentMethodActivity> create(
      Provider<TransferPaymentView> actionViewProvider,
      Provider<TransferPaymentContentView> contentViewProvider,
      Provider<TransferMethod> transferMethodProvider) {
    return new TransferPaymentMethodActivity_MembersInjector(actionViewProvider, contentViewProvider, transferMethodProvider);
  }

  @Override
  public void injectMembers(TransferPaymentMethodActivity instance) {
    // The action view is resolved first, then the content view, then the transfer method. The
    // action view's own factory also depends on a TransferMethod provider, so a TransferMethod may
    // be requested more than once per injection unless its binding is scoped.
    injectActionView(instance, actionViewProvider.get());
    injectContentView(instance, contentViewProvider.get());
    injectTransferMethod(instance, transferMethodProvider.get());
  }

  public static void injectActionView(TransferPaymentMethodActivity instance,
      TransferPaymentView actionView) {
    // Assigns the package-visible field with no null check of its own.
    instance.actionView = actionView;
  }

  public static void injectContentView(TransferPaymentMethodActivity instance,
      TransferPaymentContentView contentView) {
    // Same direct assignment, so contentView must stay non-private and in this package.
    instance.contentView = contentView;
  }

  public static void injectTransferMethod(TransferPaymentMethodActivity instance,
      TransferMethod transferMethod) {
    // Sets the activity's own TransferMethod reference. This is separate from the copies passed to
    // the view factories during the same injection.
    instance.transferMethod = transferMethod;
  }
}

/*
 * Fills the deeplinkHandler field of a DeeplinkActivity: injectMembers takes one DeeplinkHandler
 * from the stored provider and passes it to the static injectDeeplinkHandler, which writes the
 * field.
 */
package com.rendatix.driverapp.ui.screen.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkActivity_MembersInjector implements MembersInjector<DeeplinkActivity> {
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  public DeeplinkActivity_MembersInjector(Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  public static MembersInjector<DeeplinkActivity> create(
      Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    return new DeeplinkActivity_MembersInjector(deeplinkHandlerProvider);
  }

  @Override
  public void injectMembers(DeeplinkActivity instance) {
    // get() runs once per injection, so whether two activities share a handler depends on how the
    // provider is bound.
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
  }

  public static void injectDeeplinkHandler(
      DeeplinkActivity instance, DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }
}

/*
 * Sets the deeplinkHandler field of an already created DeeplinkActivity. The handler comes from a
 * Provider each time injectMembers runs. The static injectDeeplinkHandler assigns a handler the
 * caller already holds.
 */
package com.rendatix.driver.base.ui.screen.deeplink;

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
    // get() is called on every injection, so each activity receives whatever the provider yields
    // at that moment, which may be a new handler.
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
  }

  public static void injectDeeplinkHandler(DeeplinkActivity instance,
      DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }
}

/*
 * Supplies the offer update push request handler from PushModule's
 * provideOfferUpdatePushRequestHandler, given the Application. get() resolves the application
 * provider and calls the static method with the stored module. That method rejects null, so the
 * graph never receives a missing handler. Each get() calls the module again.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideOfferUpdatePushRequestHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideOfferUpdatePushRequestHandlerFactory(PushModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // The provider is consulted on every call instead of once in the constructor.
    return provideOfferUpdatePushRequestHandler(module, applicationProvider.get());
  }

  public static PushModule_ProvideOfferUpdatePushRequestHandlerFactory create(PushModule module,
      Provider<Application> applicationProvider) {
    // Equivalent to the constructor; the application provider is only read inside get().
    return new PushModule_ProvideOfferUpdatePushRequestHandlerFactory(module, applicationProvider);
  }

  public static PushHandler<?> provideOfferUpdatePushRequestHandler(PushModule instance,
      Application application) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideOfferUpdatePushRequestHandler(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the offer update push handler by calling PushModule's provideOfferUpdatePushHandler
 * with the Application. get() resolves the application provider and hands the result to the static
 * method. The static method null-checks the module's return. Nothing is stored between calls.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideOfferUpdatePushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideOfferUpdatePushHandlerFactory(PushModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // The Application is looked up at call time and is the module method's only argument.
    return provideOfferUpdatePushHandler(module, applicationProvider.get());
  }

  public static PushModule_ProvideOfferUpdatePushHandlerFactory create(PushModule module,
      Provider<Application> applicationProvider) {
    return new PushModule_ProvideOfferUpdatePushHandlerFactory(module, applicationProvider);
  }

  public static PushHandler<?> provideOfferUpdatePushHandler(PushModule instance,
      Application application) {
    // A null handler from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOfferUpdatePushHandler(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

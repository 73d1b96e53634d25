/*
 * Supplies a driver activation push handler by calling PushModule's provideDriverActivationHandler
 * with a PushNotificationManager taken from a provider. get() resolves that single provider and
 * delegates to the static method. The static method null-checks the module's result, so callers
 * either get a handler or an exception. No result is kept between calls.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideDriverActivationHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public PushModule_ProvideDriverActivationHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  @Override
  public PushHandler<?> get() {
    // The provider is read on every call, so the factory adds no caching of its own.
    return provideDriverActivationHandler(module, pushNotificationManagerProvider.get());
  }

  public static PushModule_ProvideDriverActivationHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    return new PushModule_ProvideDriverActivationHandlerFactory(module, pushNotificationManagerProvider);
  }

  public static PushHandler<?> provideDriverActivationHandler(PushModule instance,
      PushNotificationManager pushNotificationManager) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDriverActivationHandler(pushNotificationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

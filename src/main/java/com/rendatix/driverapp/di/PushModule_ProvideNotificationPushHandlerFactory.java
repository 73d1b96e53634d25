/*
 * Supplies a notification push handler from PushModule's provideNotificationPushHandler, which is
 * fed a PushNotificationManager and the Application. get() resolves the notification manager
 * before the application and then calls the static method with the stored module. The static
 * method refuses a null result. The factory has no state beyond its final fields, so each get()
 * calls the providers and the module again.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideNotificationPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideNotificationPushHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Provider values are taken at the moment of the call, in the order the module method expects
    // them.
    return provideNotificationPushHandler(module, pushNotificationManagerProvider.get(), applicationProvider.get());
  }

  public static PushModule_ProvideNotificationPushHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    // Same result as the public constructor; nothing is resolved yet.
    return new PushModule_ProvideNotificationPushHandlerFactory(module, pushNotificationManagerProvider, applicationProvider);
  }

  public static PushHandler<?> provideNotificationPushHandler(PushModule instance,
      PushNotificationManager pushNotificationManager, Application context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationPushHandler(pushNotificationManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

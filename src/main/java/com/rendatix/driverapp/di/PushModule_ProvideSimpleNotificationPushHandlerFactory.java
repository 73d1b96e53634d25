/*
 * Supplies a simple notification push handler from PushModule's
 * provideSimpleNotificationPushHandler, fed a PushNotificationManager and the Application. get()
 * resolves the notification manager first and the application second, then calls the static method
 * with the stored module. The static method null-checks the module's result. Since only the module
 * and two providers are stored, each get() repeats the whole path.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideSimpleNotificationPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideSimpleNotificationPushHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Providers are resolved per call, in the order the module method declares its parameters.
    return provideSimpleNotificationPushHandler(module, pushNotificationManagerProvider.get(), applicationProvider.get());
  }

  public static PushModule_ProvideSimpleNotificationPushHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to the public constructor; no dependency is resolved here.
    return new PushModule_ProvideSimpleNotificationPushHandlerFactory(module, pushNotificationManagerProvider, applicationProvider);
  }

  public static PushHandler<?> provideSimpleNotificationPushHandler(PushModule instance,
      PushNotificationManager pushNotificationManager, Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSimpleNotificationPushHandler(pushNotificationManager, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

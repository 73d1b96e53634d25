/*
 * Builds the PushHandler returned by PushModule.provideWakeOnPushHandler from a
 * PushNotificationManager and the Application. get resolves both providers, the notification
 * manager first and then the application, and passes them with the module. The returned handler
 * must not be null. The type argument is left as a wildcard, so callers receive a PushHandler
 * whose payload type is unknown to them.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driverapp.util.push.PushHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideWakeOnPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideWakeOnPushHandlerFactory(
      PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    return provideInstance(module, pushNotificationManagerProvider, applicationProvider);
  }

  public static PushHandler<?> provideInstance(
      PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    // Both providers are resolved in parameter order on every call, and the module is asked for a
    // handler each time.
    return proxyProvideWakeOnPushHandler(
        module, pushNotificationManagerProvider.get(), applicationProvider.get());
  }

  public static PushModule_ProvideWakeOnPushHandlerFactory create(
      PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    return new PushModule_ProvideWakeOnPushHandlerFactory(
        module, pushNotificationManagerProvider, applicationProvider);
  }

  public static PushHandler<?> proxyProvideWakeOnPushHandler(
      PushModule instance, PushNotificationManager pushNotificationManager, Application application) {
    // A null handler from the module causes NullPointerException with this message, since the
    // binding is not nullable.
    return Preconditions.checkNotNull(
        instance.provideWakeOnPushHandler(pushNotificationManager, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

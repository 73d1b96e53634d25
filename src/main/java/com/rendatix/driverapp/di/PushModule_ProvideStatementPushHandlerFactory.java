/*
 * Supplies the statement push handler built by PushModule's provideStatementPushHandler from a
 * PushNotificationManager and the Application. get() reads the notification manager provider, then
 * the application provider, and forwards both with the stored module to the static method. The
 * static method rejects null, so a missing handler fails fast. Every get() calls the providers and
 * the module again.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideStatementPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideStatementPushHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Dependencies are resolved at call time rather than at construction, in the module method's
    // argument order.
    return provideStatementPushHandler(module, pushNotificationManagerProvider.get(), applicationProvider.get());
  }

  public static PushModule_ProvideStatementPushHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    // Only wraps the constructor; providers stay untouched until get().
    return new PushModule_ProvideStatementPushHandlerFactory(module, pushNotificationManagerProvider, applicationProvider);
  }

  public static PushHandler<?> provideStatementPushHandler(PushModule instance,
      PushNotificationManager pushNotificationManager, Application application) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStatementPushHandler(pushNotificationManager, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

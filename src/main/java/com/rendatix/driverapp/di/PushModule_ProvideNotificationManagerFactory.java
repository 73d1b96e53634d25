/*
 * Supplies Android's NotificationManager, not a push handler, by calling PushModule's
 * provideNotificationManager with the Application. get() resolves the application provider and
 * delegates to the static method. The static method null-checks whatever the module returns, so a
 * missing system service surfaces as an exception rather than as null.
 */
package com.rendatix.driverapp.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideNotificationManagerFactory(PushModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    // The Application is fetched per call; this factory caches neither it nor the
    // NotificationManager.
    return provideNotificationManager(module, applicationProvider.get());
  }

  public static PushModule_ProvideNotificationManagerFactory create(PushModule module,
      Provider<Application> applicationProvider) {
    return new PushModule_ProvideNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager provideNotificationManager(PushModule instance,
      Application context) {
    // A null NotificationManager from the module makes this throw a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(instance.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

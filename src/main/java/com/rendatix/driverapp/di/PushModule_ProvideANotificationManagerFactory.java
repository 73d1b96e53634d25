/*
 * Provides the system NotificationManager through PushModule.provideANotificationManager, using
 * the Application taken from its provider on each get. create stores the module and provider, get
 * routes through provideInstance, and proxyProvideANotificationManager checks that the module
 * returned a non-null manager.
 */
package com.rendatix.driverapp.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideANotificationManagerFactory implements Factory<NotificationManager> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideANotificationManagerFactory(
      PushModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static NotificationManager provideInstance(
      PushModule module, Provider<Application> applicationProvider) {
    return proxyProvideANotificationManager(module, applicationProvider.get());
  }

  public static PushModule_ProvideANotificationManagerFactory create(
      PushModule module, Provider<Application> applicationProvider) {
    return new PushModule_ProvideANotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager proxyProvideANotificationManager(
      PushModule instance, Application application) {
    // Raises NullPointerException with this message if the module returns null, because the
    // provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideANotificationManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

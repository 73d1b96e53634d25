/*
 * Supplies a non-null docs push handler to the dependency graph by calling PushModule's
 * provideDocsPushHandler. Each get() pulls a PushNotificationManager, then an Application, from
 * the two providers. It passes them with the stored module to the static provideDocsPushHandler,
 * which rejects a null result. Nothing is cached here, so every get() resolves both providers and
 * calls the module again.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideDocsPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideDocsPushHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Dependencies are resolved here rather than in the constructor, so building the factory never
    // forces them into existence.
    return provideDocsPushHandler(module, pushNotificationManagerProvider.get(), applicationProvider.get());
  }

  public static PushModule_ProvideDocsPushHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    // Same as calling the public constructor; the stored providers are only read later, inside
    // get().
    return new PushModule_ProvideDocsPushHandlerFactory(module, pushNotificationManagerProvider, applicationProvider);
  }

  public static PushHandler<?> provideDocsPushHandler(PushModule instance,
      PushNotificationManager pushNotificationManager, Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to the graph.
    return Preconditions.checkNotNull(instance.provideDocsPushHandler(pushNotificationManager, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

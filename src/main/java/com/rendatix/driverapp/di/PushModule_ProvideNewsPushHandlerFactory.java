/*
 * Supplies a news push handler built by PushModule's provideNewsPushHandler from a
 * PushNotificationManager and the Application. get() resolves the notification manager provider
 * and then the application provider, and passes both to the static method along with the stored
 * module. The static method calls the module and rejects null. Every get() repeats this, because
 * the factory keeps only its constructor inputs.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideNewsPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideNewsPushHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // The Application from the provider is handed on as the module's second argument.
    return provideNewsPushHandler(module, pushNotificationManagerProvider.get(), applicationProvider.get());
  }

  public static PushModule_ProvideNewsPushHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<Application> applicationProvider) {
    // Just wraps the constructor; providers stay unread until get().
    return new PushModule_ProvideNewsPushHandlerFactory(module, pushNotificationManagerProvider, applicationProvider);
  }

  public static PushHandler<?> provideNewsPushHandler(PushModule instance,
      PushNotificationManager pushNotificationManager, Application context) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideNewsPushHandler(pushNotificationManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds an incident push handler from PushModule's provideDriverIncidentPushHandler. It combines
 * a PushNotificationManager with an IncidentStatusUpdateHandler. get() resolves the notification
 * manager first and the update handler second, then calls the static method with the stored
 * module. The static method refuses a null result. Each get() repeats the whole path, since the
 * factory stores only the module and the two providers.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideDriverIncidentPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  /**
   * Supplies the IncidentStatusUpdateHandler that becomes the module method's second argument.
   */
  private final Provider<IncidentStatusUpdateHandler> updateHandlerProvider;

  public PushModule_ProvideDriverIncidentPushHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<IncidentStatusUpdateHandler> updateHandlerProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.updateHandlerProvider = updateHandlerProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Argument order matters: the notification manager goes first and the update handler second,
    // matching the module method's parameter list.
    return provideDriverIncidentPushHandler(module, pushNotificationManagerProvider.get(), updateHandlerProvider.get());
  }

  public static PushModule_ProvideDriverIncidentPushHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<IncidentStatusUpdateHandler> updateHandlerProvider) {
    // Equivalent to the constructor; no provider is touched until get() runs.
    return new PushModule_ProvideDriverIncidentPushHandlerFactory(module, pushNotificationManagerProvider, updateHandlerProvider);
  }

  public static PushHandler<?> provideDriverIncidentPushHandler(PushModule instance,
      PushNotificationManager pushNotificationManager, IncidentStatusUpdateHandler updateHandler) {
    // checkNotNull turns a null handler from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideDriverIncidentPushHandler(pushNotificationManager, updateHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the handler for drivers going on queue, built by PushModule's
 * provideDriverWentOnQueueHandler from a PushNotificationManager and a DriverStore. get() reads
 * the notification manager provider and then the driver store provider, and forwards both with the
 * stored module. The static method null-checks the module's return value. The factory holds no
 * result, so each get() goes back to the providers and the module.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.util.push.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideDriverWentOnQueueHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  /**
   * Source of the DriverStore passed as the module method's second argument.
   */
  private final Provider<DriverStore> driverStoreProvider;

  public PushModule_ProvideDriverWentOnQueueHandlerFactory(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.module = module;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Both providers are queried at call time, in parameter order, before the module method runs.
    return provideDriverWentOnQueueHandler(module, pushNotificationManagerProvider.get(), driverStoreProvider.get());
  }

  public static PushModule_ProvideDriverWentOnQueueHandlerFactory create(PushModule module,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new PushModule_ProvideDriverWentOnQueueHandlerFactory(module, pushNotificationManagerProvider, driverStoreProvider);
  }

  public static PushHandler<?> provideDriverWentOnQueueHandler(PushModule instance,
      PushNotificationManager pushNotificationManager, DriverStore driverStore) {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDriverWentOnQueueHandler(pushNotificationManager, driverStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Fills the five injected fields of RendatixFirebaseMessagingService. The injector stores one
 * provider per field, injectMembers asks each for a value and assigns it, and the static per-field
 * methods can set one field alone. The fields are set after construction, so the service can use
 * them only once injection has run.
 */
package com.rendatix.driverapp.data.push;

import android.app.NotificationManager;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.push.PushManager;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RendatixFirebaseMessagingService_MembersInjector implements MembersInjector<RendatixFirebaseMessagingService> {
  private final Provider<DriverUseCase> driverUseCaseProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Takes the providers in the same order as the fields and keeps them without calling them until
   * injectMembers.
   */
  public RendatixFirebaseMessagingService_MembersInjector(
      Provider<DriverUseCase> driverUseCaseProvider, Provider<DriverStore> driverStoreProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.driverUseCaseProvider = driverUseCaseProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Returns the MembersInjector interface; the providers are stored, not called.
   */
  public static MembersInjector<RendatixFirebaseMessagingService> create(
      Provider<DriverUseCase> driverUseCaseProvider, Provider<DriverStore> driverStoreProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new RendatixFirebaseMessagingService_MembersInjector(driverUseCaseProvider, driverStoreProvider, pushManagerProvider, remoteConfigProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(RendatixFirebaseMessagingService instance) {
    // Each call draws fresh values from all five providers. No assignment depends on another, so
    // their order carries no meaning.
    injectDriverUseCase(instance, driverUseCaseProvider.get());
    injectDriverStore(instance, driverStoreProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectDriverUseCase(RendatixFirebaseMessagingService instance,
      DriverUseCase driverUseCase) {
    // Each setter writes the field directly, so that field must be accessible from this class.
    instance.driverUseCase = driverUseCase;
  }

  public static void injectDriverStore(RendatixFirebaseMessagingService instance,
      DriverStore driverStore) {
    instance.driverStore = driverStore;
  }

  public static void injectPushManager(RendatixFirebaseMessagingService instance,
      PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectRemoteConfig(RendatixFirebaseMessagingService instance,
      FireBaseRemoteConfigWrapper remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectNotificationManager(RendatixFirebaseMessagingService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}

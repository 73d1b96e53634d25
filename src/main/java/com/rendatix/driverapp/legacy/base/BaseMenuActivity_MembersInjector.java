/*
 * Fills BaseMenuActivity's four injected fields. It holds one Provider per field, and
 * injectMembers calls get on each one and assigns the result through a static method, in the order
 * remote config, error navigator, FCM wrapper, driver store. The static methods are public so the
 * BaseOrderActivity injector can reuse them for the inherited fields. Each injectMembers call asks
 * every Provider again, so whether instances are shared depends on the Provider.
 */
package com.rendatix.driverapp.legacy.base;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMenuActivity_MembersInjector implements MembersInjector<BaseMenuActivity> {
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  public BaseMenuActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider) {
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
  }

  public static MembersInjector<BaseMenuActivity> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider) {
    return new BaseMenuActivity_MembersInjector(remoteConfigWrapperProvider, errorNavigatorProvider, fcmWrapperProvider, driverStoreProvider);
  }

  @Override
  public void injectMembers(BaseMenuActivity instance) {
    // Each get happens on every injection, and the results are assigned in this fixed order.
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectErrorNavigator(instance, errorNavigatorProvider.get());
    injectFcmWrapper(instance, fcmWrapperProvider.get());
    injectDriverStore(instance, driverStoreProvider.get());
  }

  /**
   * Writes the field directly, which is why the activity's injected fields cannot be private.
   */
  public static void injectRemoteConfigWrapper(BaseMenuActivity instance,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectErrorNavigator(BaseMenuActivity instance,
      ErrorNavigator errorNavigator) {
    instance.errorNavigator = errorNavigator;
  }

  public static void injectFcmWrapper(BaseMenuActivity instance, FCMWrapper fcmWrapper) {
    instance.fcmWrapper = fcmWrapper;
  }

  public static void injectDriverStore(BaseMenuActivity instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }
}

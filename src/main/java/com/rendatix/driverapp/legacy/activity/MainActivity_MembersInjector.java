/*
 * Fills a MainActivity's injected fields from seven providers. injectMembers first hands four
 * values to the BaseMenuActivity setters, then writes the three fields MainActivity declares
 * itself. As a result the error navigator and the driver store are each fetched twice, once for
 * each class that declares such a field. The static inject methods assign the package-private
 * fields directly, so they depend on sharing the activity's package.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.report.WootricWrapper;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<WootricWrapper> wootricWrapperProvider;

  /**
   * Of the same type as errorNavigatorProvider but kept apart: this one serves MainActivity's own
   * field and the other serves the base class's field.
   */
  private final Provider<ErrorNavigator> errorNavigatorProvider2;

  /**
   * Serves MainActivity's own driverStore field, while driverStoreProvider fills the base class's
   * field.
   */
  private final Provider<DriverStore> driverStoreProvider2;

  public MainActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider, Provider<WootricWrapper> wootricWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider2,
      Provider<DriverStore> driverStoreProvider2) {
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.wootricWrapperProvider = wootricWrapperProvider;
    this.errorNavigatorProvider2 = errorNavigatorProvider2;
    this.driverStoreProvider2 = driverStoreProvider2;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider, Provider<WootricWrapper> wootricWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider2,
      Provider<DriverStore> driverStoreProvider2) {
    return new MainActivity_MembersInjector(remoteConfigWrapperProvider, errorNavigatorProvider, fcmWrapperProvider, driverStoreProvider, wootricWrapperProvider, errorNavigatorProvider2, driverStoreProvider2);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields go first, so the inherited ones are in place before the subclass fields
    // are set. Each provider's get() runs once per injection.
    BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider.get());
    BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, fcmWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
    injectWootricWrapper(instance, wootricWrapperProvider.get());
    injectErrorNavigator(instance, errorNavigatorProvider2.get());
    injectDriverStore(instance, driverStoreProvider2.get());
  }

  /**
   * Public and static, so this one field can be set without an injector instance.
   */
  public static void injectWootricWrapper(MainActivity instance, WootricWrapper wootricWrapper) {
    instance.wootricWrapper = wootricWrapper;
  }

  public static void injectErrorNavigator(MainActivity instance, ErrorNavigator errorNavigator) {
    instance.errorNavigator = errorNavigator;
  }

  public static void injectDriverStore(MainActivity instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }
}

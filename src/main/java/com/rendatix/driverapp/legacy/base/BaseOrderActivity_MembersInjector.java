/*
 * Fills the injected fields of BaseOrderActivity, which the base injector's static methods accept
 * as a BaseMenuActivity. It keeps six Providers: four for fields declared in BaseMenuActivity and
 * two for fields assigned on BaseOrderActivity. injectMembers first calls
 * BaseMenuActivity_MembersInjector's static methods for the inherited fields, then its own two.
 * The remote config wrapper and the error navigator each come from two separate Providers with
 * separate get calls.
 */
package com.rendatix.driverapp.legacy.base;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrderActivity_MembersInjector implements MembersInjector<BaseOrderActivity> {
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  /**
   * A second ErrorNavigator provider, separate from errorNavigatorProvider, feeding the
   * order-level field.
   */
  private final Provider<ErrorNavigator> orderErrorNavigatorProvider;

  public BaseOrderActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> orderErrorNavigatorProvider) {
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
    this.orderErrorNavigatorProvider = orderErrorNavigatorProvider;
  }

  public static MembersInjector<BaseOrderActivity> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> orderErrorNavigatorProvider) {
    return new BaseOrderActivity_MembersInjector(remoteConfigWrapperProvider, errorNavigatorProvider, fcmWrapperProvider, driverStoreProvider, fireBaseRemoteConfigWrapperProvider, orderErrorNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseOrderActivity instance) {
    // The inherited fields are filled first, through the base injector's public static methods.
    BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider.get());
    BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, fcmWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
    // Runs last, so if instance.errorNavigator here is the same field the base step wrote, this
    // provider's value is the one left.
    injectErrorNavigator(instance, orderErrorNavigatorProvider.get());
  }

  public static void injectFireBaseRemoteConfigWrapper(BaseOrderActivity instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }

  /**
   * It shares its name with the base injector's method but takes a BaseOrderActivity; the
   * unqualified call in injectMembers resolves to this one.
   */
  public static void injectErrorNavigator(BaseOrderActivity instance,
      ErrorNavigator errorNavigator) {
    instance.errorNavigator = errorNavigator;
  }
}

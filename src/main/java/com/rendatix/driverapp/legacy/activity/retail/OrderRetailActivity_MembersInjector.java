/*
 * Injects an OrderRetailActivity from seven providers, calling get on each once per injectMembers
 * and assigning the result. Inherited fields are set through the base classes' own static inject
 * methods, so this class assigns only fragmentDispatchingAndroidInjector itself. Two types appear
 * twice because BaseMenuActivity and BaseOrderActivity each declare a field of that type.
 */
package com.rendatix.driverapp.legacy.activity.retail;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the inherited BaseMenuActivity and BaseOrderActivity fields, then this class's own.
 */
public final class OrderRetailActivity_MembersInjector implements MembersInjector<OrderRetailActivity> {
  /**
   * Feeds BaseMenuActivity's remote config field; fireBaseRemoteConfigWrapperProvider feeds
   * BaseOrderActivity's.
   */
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  /**
   * ErrorNavigator for BaseOrderActivity's field; errorNavigatorProvider is BaseMenuActivity's.
   */
  private final Provider<ErrorNavigator> errorNavigatorProvider2;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Providers are matched by position, so swapping the two of the same type would still compile
   * yet fill the wrong base class's field.
   */
  public OrderRetailActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider2,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
    this.errorNavigatorProvider2 = errorNavigatorProvider2;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Factory with the constructor's parameter order; each call builds a new injector.
   */
  public static MembersInjector<OrderRetailActivity> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider2,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new OrderRetailActivity_MembersInjector(remoteConfigWrapperProvider, errorNavigatorProvider, fcmWrapperProvider, driverStoreProvider, fireBaseRemoteConfigWrapperProvider, errorNavigatorProvider2, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OrderRetailActivity instance) {
    // Every field is set again on each call, replacing whatever value it held.
    BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider.get());
    BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, fcmWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
    BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
    BaseOrderActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider2.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Public and static so another injector can fill this one field alone; it works only while the
   * field stays non-private.
   */
  public static void injectFragmentDispatchingAndroidInjector(OrderRetailActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

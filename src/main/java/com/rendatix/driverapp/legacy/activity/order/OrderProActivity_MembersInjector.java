/*
 * Injects an OrderProActivity's dependencies from seven providers passed to the constructor or to
 * create. injectMembers fetches one value from each provider and hands the values to the base menu
 * screen's and base order screen's static injectors. It then sets the fragment dispatcher through
 * this class's own static setter. Two providers each exist for the remote config wrapper and the
 * error navigator, one for each base class's field.
 */
package com.rendatix.driverapp.legacy.activity.order;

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
 * Dagger members injector for the pro order screen. It sets the base menu's and the base order
 * screen's fields, then the fragment injector field.
 */
public final class OrderProActivity_MembersInjector implements MembersInjector<OrderProActivity> {
  /**
   * These first four providers feed BaseMenuActivity's fields.
   */
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  /**
   * A second remote config wrapper provider, used for BaseOrderActivity's field rather than the
   * menu base's.
   */
  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  /**
   * The order base's error navigator provider, separate from errorNavigatorProvider.
   */
  private final Provider<ErrorNavigator> errorNavigatorProvider2;

  private final Provider<DispatchingAndroidInjector<Object>>
      fragmentDispatchingAndroidInjectorProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public OrderProActivity_MembersInjector(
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
   * Takes the providers in the same order as the constructor. Swapping two of the same type would
   * still compile but would fill the wrong base field.
   */
  public static MembersInjector<OrderProActivity> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider2,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new OrderProActivity_MembersInjector(remoteConfigWrapperProvider, errorNavigatorProvider, fcmWrapperProvider, driverStoreProvider, fireBaseRemoteConfigWrapperProvider, errorNavigatorProvider2, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OrderProActivity instance) {
    // Base-class fields first, then this class's field. Each provider's get() is called once per
    // injection.
    BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider.get());
    BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, fcmWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
    // The order base's fields come from their own providers, not from the menu base's.
    BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
    BaseOrderActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider2.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Sets the public field directly. It can be called on its own to inject only the fragment
   * dispatcher, and injectMembers calls it last.
   */
  public static void injectFragmentDispatchingAndroidInjector(
      OrderProActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

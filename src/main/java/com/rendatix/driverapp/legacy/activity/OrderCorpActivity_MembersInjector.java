/*
 * Fills the @Inject fields of OrderCorpActivity and of its base classes, with one provider per
 * field. injectMembers calls each provider once and assigns in class order: first the four fields
 * handled by BaseMenuActivity_MembersInjector, then the two handled by
 * BaseOrderActivity_MembersInjector, then this activity's own two. Three providers share the
 * FireBaseRemoteConfigWrapper type and two share ErrorNavigator because each class level has its
 * own field; the numbered names keep them apart. The static inject methods set a single field
 * without the full injector.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderCorpActivity_MembersInjector implements MembersInjector<OrderCorpActivity> {
  /**
   * The class keeps providers rather than values, so every injectMembers call gets instances
   * according to each binding's scope.
   */
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<FCMWrapper> fcmWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  /**
   * Feeds the BaseOrderActivity field, not the one filled by remoteConfigWrapperProvider or
   * fireBaseRemoteConfigWrapperProvider2.
   */
  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider2;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Feeds OrderCorpActivity's own fireBaseRemoteConfigWrapper field.
   */
  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider2;

  /**
   * The argument order must match the one create passes. Swapping two providers of the same type
   * would still compile but would fill the wrong field.
   */
  public OrderCorpActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider2,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider2) {
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
    this.fcmWrapperProvider = fcmWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
    this.errorNavigatorProvider2 = errorNavigatorProvider2;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.fireBaseRemoteConfigWrapperProvider2 = fireBaseRemoteConfigWrapperProvider2;
  }

  /**
   * Passes its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<OrderCorpActivity> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider, Provider<FCMWrapper> fcmWrapperProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider2,
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider2) {
    return new OrderCorpActivity_MembersInjector(remoteConfigWrapperProvider, errorNavigatorProvider, fcmWrapperProvider, driverStoreProvider, fireBaseRemoteConfigWrapperProvider, errorNavigatorProvider2, fragmentDispatchingAndroidInjectorProvider, fireBaseRemoteConfigWrapperProvider2);
  }

  /**
   * Each provider's get is called exactly once per call, so one injection never shares an instance
   * between two fields unless the binding's scope makes it do so.
   */
  @Override
  public void injectMembers(OrderCorpActivity instance) {
    BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider.get());
    BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, fcmWrapperProvider.get());
    BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
    BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
    BaseOrderActivity_MembersInjector.injectErrorNavigator(instance, errorNavigatorProvider2.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider2.get());
  }

  /**
   * Assigns the public field directly, with no check on the value.
   */
  public static void injectFragmentDispatchingAndroidInjector(OrderCorpActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  /**
   * Works only because the field is package-private and this class is in the same package. Making
   * the field private would break this assignment.
   */
  public static void injectFireBaseRemoteConfigWrapper(OrderCorpActivity instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }
}

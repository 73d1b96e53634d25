/*
 * Injects three fields into FlechaActivity: the remote config wrapper, the error navigator and
 * system data. Each has its own provider, kept by the constructor or create. All three providers
 * are read only when injectMembers runs. The matching static setters allow each field to be
 * assigned on its own.
 */
package com.rendatix.driverapp.ui.screen.flecha;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlechaActivity_MembersInjector implements MembersInjector<FlechaActivity> {
  /**
   * Source of the remote config wrapper. It is read once per injectMembers call.
   */
  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<SystemData> systemDataProvider;

  public FlechaActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider,
      Provider<SystemData> systemDataProvider) {
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
    this.systemDataProvider = systemDataProvider;
  }

  public static MembersInjector<FlechaActivity> create(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider,
      Provider<SystemData> systemDataProvider) {
    return new FlechaActivity_MembersInjector(firebaseRemoteConfigWrapperProvider, errorNavigatorProvider, systemDataProvider);
  }

  @Override
  public void injectMembers(FlechaActivity instance) {
    // Fields are set in a fixed order: config wrapper, then error navigator, then system data. If
    // a provider's get() throws, the fields before it stay assigned and the later ones stay unset.
    injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
    injectErrorNavigator(instance, errorNavigatorProvider.get());
    injectSystemData(instance, systemDataProvider.get());
  }

  /**
   * Each setter writes one field directly with no null check.
   */
  public static void injectFirebaseRemoteConfigWrapper(FlechaActivity instance,
      FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    instance.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper;
  }

  public static void injectErrorNavigator(FlechaActivity instance,
      ErrorNavigator errorNavigator) {
    instance.errorNavigator = errorNavigator;
  }

  /**
   * The field must be non-private and visible from this package for this assignment to compile.
   */
  public static void injectSystemData(FlechaActivity instance, SystemData systemData) {
    instance.systemData = systemData;
  }
}

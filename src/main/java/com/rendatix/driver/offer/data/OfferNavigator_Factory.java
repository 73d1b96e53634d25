/*
 * Creates an OfferNavigator from the Application, two ModuleNavigation objects and the
 * remote-config wrapper, all pulled from providers on each get call. The two ModuleNavigation
 * providers have the same type, so only their position tells them apart. The order-navigation one
 * must come second and the offer-navigation one third in create, in the constructor and in
 * newInstance alike.
 */
package com.rendatix.driver.offer.data;

import android.app.Application;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferNavigator_Factory implements Factory<OfferNavigator> {
  private final Provider<Application> applicationProvider;

  private final Provider<ModuleNavigation> orderNavigationProvider;

  /**
   * Has the same type as orderNavigationProvider. Swapping the two when calling create would still
   * compile but would hand the navigator each navigation in the other's place.
   */
  private final Provider<ModuleNavigation> offerNavigationProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public OfferNavigator_Factory(
      Provider<Application> applicationProvider,
      Provider<ModuleNavigation> orderNavigationProvider,
      Provider<ModuleNavigation> offerNavigationProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.orderNavigationProvider = orderNavigationProvider;
    this.offerNavigationProvider = offerNavigationProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  @Override
  public OfferNavigator get() {
    // Arguments follow the field order, which matches the OfferNavigator constructor's order, with
    // order navigation before offer navigation.
    return newInstance(
        applicationProvider.get(),
        orderNavigationProvider.get(),
        offerNavigationProvider.get(),
        remoteConfigWrapperProvider.get());
  }

  public static OfferNavigator_Factory create(
      Provider<Application> applicationProvider,
      Provider<ModuleNavigation> orderNavigationProvider,
      Provider<ModuleNavigation> offerNavigationProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new OfferNavigator_Factory(
        applicationProvider, orderNavigationProvider, offerNavigationProvider, remoteConfigWrapperProvider);
  }

  /**
   * Proxies {@link OfferNavigator#OfferNavigator(Application, ModuleNavigation, ModuleNavigation,
   * FireBaseRemoteConfigWrapper)}.
   */
  public static OfferNavigator newInstance(
      Application application,
      ModuleNavigation orderNavigation,
      ModuleNavigation offerNavigation,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    return new OfferNavigator(application, orderNavigation, offerNavigation, remoteConfigWrapper);
  }
}

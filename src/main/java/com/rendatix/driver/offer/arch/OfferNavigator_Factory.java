/*
 * Supplies OfferNavigator objects through Dagger's Factory interface by pairing the Application
 * with a ModuleNavigation, which is held in the field named orderNavigationProvider. get()
 * delegates to the static provideInstance, which reads both providers and calls the constructor.
 * create wraps providers in a factory, and newOfferNavigator skips providers entirely when the
 * caller already holds both values.
 */
package com.rendatix.driver.offer.arch;

import android.app.Application;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferNavigator_Factory implements Factory<OfferNavigator> {
  private final Provider<Application> applicationProvider;
  private final Provider<ModuleNavigation> orderNavigationProvider;

  public OfferNavigator_Factory(
      Provider<Application> applicationProvider,
      Provider<ModuleNavigation> orderNavigationProvider) {
    this.applicationProvider = applicationProvider;
    this.orderNavigationProvider = orderNavigationProvider;
  }

  @Override
  public OfferNavigator get() {
    return provideInstance(applicationProvider, orderNavigationProvider);
  }

  public static OfferNavigator provideInstance(
      Provider<Application> applicationProvider,
      Provider<ModuleNavigation> orderNavigationProvider) {
    // No instance is stored in this class, so every call yields a separate navigator built from
    // whatever the providers return at that moment.
    return new OfferNavigator(applicationProvider.get(), orderNavigationProvider.get());
  }

  public static OfferNavigator_Factory create(
      Provider<Application> applicationProvider,
      Provider<ModuleNavigation> orderNavigationProvider) {
    return new OfferNavigator_Factory(applicationProvider, orderNavigationProvider);
  }

  public static OfferNavigator newOfferNavigator(
      Application application, ModuleNavigation orderNavigation) {
    return new OfferNavigator(application, orderNavigation);
  }
}

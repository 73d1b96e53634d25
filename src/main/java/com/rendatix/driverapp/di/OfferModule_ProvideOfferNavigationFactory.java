/*
 * Supplies a ModuleNavigation from OfferModule.provideOfferNavigation using a Context from its
 * provider. The Context is obtained when get() runs, so the value passed is whatever that provider
 * returns at that moment.
 */
package com.rendatix.driverapp.di;

import android.content.Context;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideOfferNavigationFactory implements Factory<ModuleNavigation> {
  private final OfferModule module;

  private final Provider<Context> contextProvider;

  public OfferModule_ProvideOfferNavigationFactory(OfferModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModuleNavigation get() {
    // Nothing is cached, so each call asks the module again with a freshly fetched Context.
    return provideOfferNavigation(module, contextProvider.get());
  }

  public static OfferModule_ProvideOfferNavigationFactory create(OfferModule module,
      Provider<Context> contextProvider) {
    return new OfferModule_ProvideOfferNavigationFactory(module, contextProvider);
  }

  public static ModuleNavigation provideOfferNavigation(OfferModule instance, Context context) {
    // A null ModuleNavigation throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideOfferNavigation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

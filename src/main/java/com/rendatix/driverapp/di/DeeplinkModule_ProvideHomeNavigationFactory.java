/*
 * Supplies a ModuleNavigation by passing a Context from its provider to the module's
 * provideHomeNavigation. get() resolves the Context on every call and delegates to the static
 * method, which the graph can also call directly. A null result is rejected with an exception.
 */
package com.rendatix.driverapp.di;

import android.content.Context;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkModule_ProvideHomeNavigationFactory implements Factory<ModuleNavigation> {
  private final DeeplinkModule module;

  private final Provider<Context> contextProvider;

  public DeeplinkModule_ProvideHomeNavigationFactory(DeeplinkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModuleNavigation get() {
    // Each call resolves the Context again, so the navigation is built from whichever Context the
    // provider returns at that time.
    return provideHomeNavigation(module, contextProvider.get());
  }

  public static DeeplinkModule_ProvideHomeNavigationFactory create(DeeplinkModule module,
      Provider<Context> contextProvider) {
    return new DeeplinkModule_ProvideHomeNavigationFactory(module, contextProvider);
  }

  public static ModuleNavigation provideHomeNavigation(DeeplinkModule instance, Context context) {
    // A null navigation from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideHomeNavigation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

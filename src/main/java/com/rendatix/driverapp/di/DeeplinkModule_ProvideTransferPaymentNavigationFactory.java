/*
 * Supplies a ModuleNavigation by handing a Context from its provider to the module's
 * provideTransferPaymentNavigation. The same steps as for home navigation are followed: get()
 * resolves the Context, calls the static method, and a null result becomes an exception.
 */
package com.rendatix.driverapp.di;

import android.content.Context;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkModule_ProvideTransferPaymentNavigationFactory implements Factory<ModuleNavigation> {
  private final DeeplinkModule module;

  private final Provider<Context> contextProvider;

  public DeeplinkModule_ProvideTransferPaymentNavigationFactory(DeeplinkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModuleNavigation get() {
    // The Context is fetched on every call and is never stored, so each navigation instance uses
    // the provider's current Context.
    return provideTransferPaymentNavigation(module, contextProvider.get());
  }

  public static DeeplinkModule_ProvideTransferPaymentNavigationFactory create(DeeplinkModule module,
      Provider<Context> contextProvider) {
    return new DeeplinkModule_ProvideTransferPaymentNavigationFactory(module, contextProvider);
  }

  public static ModuleNavigation provideTransferPaymentNavigation(DeeplinkModule instance,
      Context context) {
    // A null ModuleNavigation from the module throws a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideTransferPaymentNavigation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

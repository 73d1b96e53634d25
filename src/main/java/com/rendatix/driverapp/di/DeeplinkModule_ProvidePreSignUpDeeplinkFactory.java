/*
 * Supplies a Deeplink from the module's providePreSignUpDeeplink. The factory has no dependencies
 * besides the module, so get() just calls the static method, which refuses null.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.ui.screen.deeplink.Deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkModule_ProvidePreSignUpDeeplinkFactory implements Factory<Deeplink> {
  private final DeeplinkModule module;

  public DeeplinkModule_ProvidePreSignUpDeeplinkFactory(DeeplinkModule module) {
    this.module = module;
  }

  @Override
  public Deeplink get() {
    return providePreSignUpDeeplink(module);
  }

  public static DeeplinkModule_ProvidePreSignUpDeeplinkFactory create(DeeplinkModule module) {
    return new DeeplinkModule_ProvidePreSignUpDeeplinkFactory(module);
  }

  public static Deeplink providePreSignUpDeeplink(DeeplinkModule instance) {
    // A null result throws a NullPointerException with this message, because the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.providePreSignUpDeeplink(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

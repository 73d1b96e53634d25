/*
 * Supplies a Deeplink by calling the module's provideAppDeepLink. The factory needs no other
 * dependency, so get() only forwards to the static method, which rejects null.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.ui.screen.deeplink.Deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkModule_ProvideAppDeepLinkFactory implements Factory<Deeplink> {
  private final DeeplinkModule module;

  public DeeplinkModule_ProvideAppDeepLinkFactory(DeeplinkModule module) {
    this.module = module;
  }

  @Override
  public Deeplink get() {
    return provideAppDeepLink(module);
  }

  public static DeeplinkModule_ProvideAppDeepLinkFactory create(DeeplinkModule module) {
    return new DeeplinkModule_ProvideAppDeepLinkFactory(module);
  }

  public static Deeplink provideAppDeepLink(DeeplinkModule instance) {
    // A null return throws a NullPointerException with this message, because the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideAppDeepLink(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

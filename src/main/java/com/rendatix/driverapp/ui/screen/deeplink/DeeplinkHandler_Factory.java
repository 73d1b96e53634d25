/*
 * Builds DeeplinkHandler objects from a set of Deeplink values. get() defers to the static
 * provideInstance, which reads the set from the provider at call time. newDeeplinkHandler builds a
 * handler from a set the caller already holds.
 */
package com.rendatix.driverapp.ui.screen.deeplink;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  private final Provider<Set<Deeplink>> deeplinksProvider;

  public DeeplinkHandler_Factory(Provider<Set<Deeplink>> deeplinksProvider) {
    this.deeplinksProvider = deeplinksProvider;
  }

  @Override
  public DeeplinkHandler get() {
    return provideInstance(deeplinksProvider);
  }

  public static DeeplinkHandler provideInstance(Provider<Set<Deeplink>> deeplinksProvider) {
    // The set is fetched on every call and the factory keeps no handler, so each call constructs a
    // new DeeplinkHandler around whatever set the provider returns then.
    return new DeeplinkHandler(deeplinksProvider.get());
  }

  public static DeeplinkHandler_Factory create(Provider<Set<Deeplink>> deeplinksProvider) {
    return new DeeplinkHandler_Factory(deeplinksProvider);
  }

  public static DeeplinkHandler newDeeplinkHandler(Set<Deeplink> deeplinks) {
    return new DeeplinkHandler(deeplinks);
  }
}

/*
 * Builds a DeeplinkHandler from a set of Deeplink values. get() pulls the set from its Provider
 * when called and hands it to newInstance, which calls the constructor directly. create and
 * newInstance let callers skip either the factory or the provider.
 */
package com.rendatix.driver.base.ui.screen.deeplink;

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
    return newInstance(deeplinksProvider.get());
  }

  public static DeeplinkHandler_Factory create(Provider<Set<Deeplink>> deeplinksProvider) {
    return new DeeplinkHandler_Factory(deeplinksProvider);
  }

  public static DeeplinkHandler newInstance(Set<Deeplink> deeplinks) {
    return new DeeplinkHandler(deeplinks);
  }
}

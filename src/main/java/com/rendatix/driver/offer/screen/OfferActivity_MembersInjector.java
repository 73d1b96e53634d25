/*
 * Fills the actionView and contentView fields of an OfferActivity that already exists, through
 * Dagger's MembersInjector interface. injectMembers asks each provider for a value and hands it to
 * a static setter, which writes the field directly. Because of this, both fields must be reachable
 * from this package.
 */
package com.rendatix.driver.offer.screen;

import com.rendatix.driver.offer.screen.arch.action.OfferView;
import com.rendatix.driver.offer.screen.arch.content.OfferContentView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferActivity_MembersInjector implements MembersInjector<OfferActivity> {
  private final Provider<OfferView> actionViewProvider;

  private final Provider<OfferContentView> contentViewProvider;

  public OfferActivity_MembersInjector(
      Provider<OfferView> actionViewProvider,
      Provider<OfferContentView> contentViewProvider) {
    this.actionViewProvider = actionViewProvider;
    this.contentViewProvider = contentViewProvider;
  }

  public static MembersInjector<OfferActivity> create(
      Provider<OfferView> actionViewProvider,
      Provider<OfferContentView> contentViewProvider) {
    return new OfferActivity_MembersInjector(actionViewProvider, contentViewProvider);
  }

  @Override
  public void injectMembers(OfferActivity instance) {
    // The action view is fetched and set before the content view, so any side effects in the
    // providers happen in that order.
    injectActionView(instance, actionViewProvider.get());
    injectContentView(instance, contentViewProvider.get());
  }

  public static void injectActionView(OfferActivity instance, OfferView actionView) {
    // A plain assignment that replaces any value the field already held.
    instance.actionView = actionView;
  }

  public static void injectContentView(OfferActivity instance, OfferContentView contentView) {
    instance.contentView = contentView;
  }
}

/*
 * Fills the two view fields of an OfferExpandedActivity from Dagger providers after the activity
 * already exists, rather than through its constructor. injectMembers pulls one value from each
 * provider and passes it to a static setter, which writes the field directly. The static setters
 * can also be called on their own with values already in hand.
 */
package com.rendatix.driver.offer.ui.offerexpanded;

import com.rendatix.driver.offer.ui.OfferView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferExpandedActivity_MembersInjector implements MembersInjector<OfferExpandedActivity> {
  private final Provider<OfferView> actionViewProvider;

  private final Provider<OfferExpandedContentView> contentViewProvider;

  public OfferExpandedActivity_MembersInjector(Provider<OfferView> actionViewProvider,
      Provider<OfferExpandedContentView> contentViewProvider) {
    this.actionViewProvider = actionViewProvider;
    this.contentViewProvider = contentViewProvider;
  }

  public static MembersInjector<OfferExpandedActivity> create(
      Provider<OfferView> actionViewProvider,
      Provider<OfferExpandedContentView> contentViewProvider) {
    return new OfferExpandedActivity_MembersInjector(actionViewProvider, contentViewProvider);
  }

  @Override
  public void injectMembers(OfferExpandedActivity instance) {
    // Assigns actionView before contentView, and each provider's get() runs just before its own
    // assignment, so if the second provider throws, actionView is already set.
    injectActionView(instance, actionViewProvider.get());
    injectContentView(instance, contentViewProvider.get());
  }

  public static void injectActionView(OfferExpandedActivity instance, OfferView actionView) {
    instance.actionView = actionView;
  }

  public static void injectContentView(OfferExpandedActivity instance,
      OfferExpandedContentView contentView) {
    instance.contentView = contentView;
  }
}

/*
 * Fills the two view fields of an OfferExpandedActivity from a pair of providers that are stored
 * at construction and not resolved until injectMembers runs. injectMembers pulls a value from each
 * provider and hands it to a static setter, which writes the field directly. The static setters
 * also let a caller assign a value it already holds, without going through a provider.
 */
package com.rendatix.driver.offer.screen.offerexpanded;

import com.rendatix.driver.offer.screen.arch.action.OfferView;
import com.rendatix.driver.offer.screen.offerexpanded.arch.content.OfferExpandedContentView;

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
    // Each get() happens at injection time, so the action view is obtained and assigned before the
    // content view is requested.
    injectActionView(instance, actionViewProvider.get());
    injectContentView(instance, contentViewProvider.get());
  }

  /**
   * Writes the field from another class, so the activity's field must be visible within this
   * package.
   */
  public static void injectActionView(OfferExpandedActivity instance, OfferView actionView) {
    instance.actionView = actionView;
  }

  public static void injectContentView(OfferExpandedActivity instance,
      OfferExpandedContentView contentView) {
    instance.contentView = contentView;
  }
}

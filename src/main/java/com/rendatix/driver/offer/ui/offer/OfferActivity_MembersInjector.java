/*
 * Sets the actionView and contentView fields of an existing OfferActivity from two providers. The
 * assignments reach the fields directly, so those fields must be visible from this package. The
 * static helpers set a single field each for callers that already hold the value.
 */
package com.rendatix.driver.offer.ui.offer;

import com.rendatix.driver.offer.ui.OfferView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferActivity_MembersInjector implements MembersInjector<OfferActivity> {
  private final Provider<OfferView> actionViewProvider;

  private final Provider<OfferContentView> contentViewProvider;

  public OfferActivity_MembersInjector(
      Provider<OfferView> actionViewProvider, Provider<OfferContentView> contentViewProvider) {
    this.actionViewProvider = actionViewProvider;
    this.contentViewProvider = contentViewProvider;
  }

  public static MembersInjector<OfferActivity> create(
      Provider<OfferView> actionViewProvider, Provider<OfferContentView> contentViewProvider) {
    return new OfferActivity_MembersInjector(actionViewProvider, contentViewProvider);
  }

  @Override
  public void injectMembers(OfferActivity instance) {
    // The action view is fetched and set before the content view. Each get call may build a new
    // view unless its provider is scoped.
    injectActionView(instance, actionViewProvider.get());
    injectContentView(instance, contentViewProvider.get());
  }

  public static void injectActionView(OfferActivity instance, OfferView actionView) {
    instance.actionView = actionView;
  }

  public static void injectContentView(OfferActivity instance, OfferContentView contentView) {
    instance.contentView = contentView;
  }
}

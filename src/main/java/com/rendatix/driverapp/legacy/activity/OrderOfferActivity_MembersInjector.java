/*
 * Sets OrderOfferActivity.offerUseCase from a provider, which is what AndroidInjection.inject does
 * at the top of the activity's onCreate. The field must not be private, because injectOfferUseCase
 * assigns it directly.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driver.offer.data.OfferUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOfferActivity_MembersInjector implements MembersInjector<OrderOfferActivity> {
  private final Provider<OfferUseCase> offerUseCaseProvider;

  public OrderOfferActivity_MembersInjector(Provider<OfferUseCase> offerUseCaseProvider) {
    this.offerUseCaseProvider = offerUseCaseProvider;
  }

  public static MembersInjector<OrderOfferActivity> create(Provider<OfferUseCase> offerUseCaseProvider) {
    return new OrderOfferActivity_MembersInjector(offerUseCaseProvider);
  }

  @Override
  public void injectMembers(OrderOfferActivity instance) {
    // Calls get() once per injection, so each activity receives whatever the provider's scope
    // yields.
    injectOfferUseCase(instance, offerUseCaseProvider.get());
  }

  public static void injectOfferUseCase(OrderOfferActivity instance, OfferUseCase offerUseCase) {
    instance.offerUseCase = offerUseCase;
  }
}

/*
 * Assigns a WelcomeViewModel from its provider to WelcomeActivity.viewModel. injectMembers fetches
 * one value per call and hands it to the static injectViewModel, which can also be called directly
 * with a value that is already at hand.
 */
package com.rendatix.driverapp.ui.screen.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomeViewModel> viewModelProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomeViewModel> viewModelProvider) {
    return new WelcomeActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WelcomeActivity instance, WelcomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

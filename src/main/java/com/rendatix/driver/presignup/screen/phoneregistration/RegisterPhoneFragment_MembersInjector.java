/*
 * Fills the viewModel field of a RegisterPhoneFragment: injectMembers takes one
 * RegisterPhoneViewModel from the stored provider and hands it to the static injectViewModel,
 * which can also be called on its own with a ready instance.
 */
package com.rendatix.driver.presignup.screen.phoneregistration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPhoneFragment_MembersInjector implements MembersInjector<RegisterPhoneFragment> {
  private final Provider<RegisterPhoneViewModel> viewModelProvider;

  public RegisterPhoneFragment_MembersInjector(Provider<RegisterPhoneViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterPhoneFragment> create(
      Provider<RegisterPhoneViewModel> viewModelProvider) {
    return new RegisterPhoneFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterPhoneFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegisterPhoneFragment instance,
      RegisterPhoneViewModel viewModel) {
    // Writes the field directly, so it must be visible within this package; each call overwrites
    // any earlier value.
    instance.viewModel = viewModel;
  }
}

/*
 * Sets the viewModel field of a RegisterPhoneFragment. injectMembers asks its Provider for a value
 * on every call and passes it to the static injectViewModel, which can also be called directly
 * with a ready value.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPhoneFragment_MembersInjector implements MembersInjector<RegisterPhoneFragment> {
  private final Provider<RegisterPhoneViewModel> viewModelProvider;

  public RegisterPhoneFragment_MembersInjector(
      Provider<RegisterPhoneViewModel> viewModelProvider) {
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
    // This is a plain field write, so the field cannot be private and must be reachable from this
    // package.
    instance.viewModel = viewModel;
  }
}

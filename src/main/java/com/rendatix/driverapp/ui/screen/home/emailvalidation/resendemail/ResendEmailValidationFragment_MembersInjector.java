/*
 * Sets the fragment's viewModel field to a ResendEmailViewModel from a provider. injectMembers
 * calls the provider once per fragment and hands the result to the static injectViewModel.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("keyfor")
public final class ResendEmailValidationFragment_MembersInjector implements MembersInjector<ResendEmailValidationFragment> {
  private final Provider<ResendEmailViewModel> viewModelProvider;

  public ResendEmailValidationFragment_MembersInjector(
      Provider<ResendEmailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResendEmailValidationFragment> create(
      Provider<ResendEmailViewModel> viewModelProvider) {
    return new ResendEmailValidationFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ResendEmailValidationFragment instance) {
    // A provider that builds from the fragment itself must be able to see that fragment when this
    // runs.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ResendEmailValidationFragment instance,
      ResendEmailViewModel viewModel) {
    // Field access from this package, so viewModel cannot be private.
    instance.viewModel = viewModel;
  }
}

/*
 * Fills the viewModel field of a PreSignUpPersonalInfoFragment with a
 * PreSignUpPersonalInfoViewModel from a provider. injectMembers resolves the view model and
 * delegates the field write to the static injectViewModel.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreSignUpPersonalInfoFragment_MembersInjector
    implements MembersInjector<PreSignUpPersonalInfoFragment> {
  private final Provider<PreSignUpPersonalInfoViewModel> viewModelProvider;

  public PreSignUpPersonalInfoFragment_MembersInjector(
      Provider<PreSignUpPersonalInfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreSignUpPersonalInfoFragment> create(
      Provider<PreSignUpPersonalInfoViewModel> viewModelProvider) {
    return new PreSignUpPersonalInfoFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PreSignUpPersonalInfoFragment instance) {
    // The view model is resolved only at injection time, so the field is null until this has run.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      PreSignUpPersonalInfoFragment instance, PreSignUpPersonalInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

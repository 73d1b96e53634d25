/*
 * Fills the two view model fields of a TermsAndConditionsFragment that already exists.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter, which assigns the field directly. The static setters also let a caller inject a single
 * field with a value it already holds, without building this injector.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsFragment> {
  private final Provider<TermsAndConditionsInfoViewModel> termsInfoViewModelProvider;

  private final Provider<TermsAndConditionsViewModel> viewModelProvider;

  public TermsAndConditionsFragment_MembersInjector(
      Provider<TermsAndConditionsInfoViewModel> termsInfoViewModelProvider,
      Provider<TermsAndConditionsViewModel> viewModelProvider) {
    this.termsInfoViewModelProvider = termsInfoViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TermsAndConditionsFragment> create(
      Provider<TermsAndConditionsInfoViewModel> termsInfoViewModelProvider,
      Provider<TermsAndConditionsViewModel> viewModelProvider) {
    return new TermsAndConditionsFragment_MembersInjector(
        termsInfoViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    // The info view model is requested and assigned before the main view model. Any work the
    // providers do therefore runs in that order, and a failure in the first leaves the second
    // field unset.
    injectTermsInfoViewModel(instance, termsInfoViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTermsInfoViewModel(
      TermsAndConditionsFragment instance, TermsAndConditionsInfoViewModel termsInfoViewModel) {
    instance.termsInfoViewModel = termsInfoViewModel;
  }

  public static void injectViewModel(
      TermsAndConditionsFragment instance, TermsAndConditionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

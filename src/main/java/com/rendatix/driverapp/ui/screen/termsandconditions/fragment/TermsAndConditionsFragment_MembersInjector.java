/*
 * Writes the two view models a TermsAndConditionsFragment needs into its package-visible fields.
 * injectMembers reads the info view model provider first and the fragment view model provider
 * second. Each static inject method sets exactly one field, so a caller can also invoke them
 * separately. Both providers are read on every call, with no caching in this class.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions.fragment;

import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel;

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
    return new TermsAndConditionsFragment_MembersInjector(termsInfoViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    // The info view model is set before the fragment view model. If the second provider throws,
    // the first field is already assigned and the second stays unset.
    injectTermsInfoViewModel(instance, termsInfoViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectTermsInfoViewModel(TermsAndConditionsFragment instance,
      TermsAndConditionsInfoViewModel termsInfoViewModel) {
    // This is a direct field write, so termsInfoViewModel must stay non-private and in this
    // package. No null check is done here.
    instance.termsInfoViewModel = termsInfoViewModel;
  }

  public static void injectViewModel(TermsAndConditionsFragment instance,
      TermsAndConditionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

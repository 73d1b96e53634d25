/*
 * Sets the fragment's viewModel field to a HomeViewModel. injectMembers asks the provider for a
 * value on each call and passes it to the static injectViewModel, which other injection code can
 * also call with a view model it already holds.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus;

import com.rendatix.driverapp.ui.screen.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("keyfor")
public final class DriverStatusEmailNotValidatedFragment_MembersInjector implements MembersInjector<DriverStatusEmailNotValidatedFragment> {
  private final Provider<HomeViewModel> viewModelProvider;

  public DriverStatusEmailNotValidatedFragment_MembersInjector(
      Provider<HomeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DriverStatusEmailNotValidatedFragment> create(
      Provider<HomeViewModel> viewModelProvider) {
    return new DriverStatusEmailNotValidatedFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DriverStatusEmailNotValidatedFragment instance) {
    // The provider is queried at injection time rather than at construction, so the provider's own
    // scoping decides whether fragments share one HomeViewModel.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DriverStatusEmailNotValidatedFragment instance,
      HomeViewModel viewModel) {
    // A plain field write, so viewModel must be reachable from this package and cannot be private.
    instance.viewModel = viewModel;
  }
}

/*
 * Puts a QRCodeViewModel into the fragment's viewModel field, fetching it from the provider only
 * when injectMembers is called.
 */
package com.rendatix.driverapp.ui.screen.drivethru;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeFragment_MembersInjector implements MembersInjector<QRCodeFragment> {
  private final Provider<QRCodeViewModel> viewModelProvider;

  public QRCodeFragment_MembersInjector(Provider<QRCodeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QRCodeFragment> create(
      Provider<QRCodeViewModel> viewModelProvider) {
    return new QRCodeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(QRCodeFragment instance) {
    // One get() per injection. A new or shared view model results depending on how the provider is
    // bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct setter with no null check, usable without a provider.
   */
  public static void injectViewModel(QRCodeFragment instance, QRCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

/*
 * Fills two fields of a VerifyPhoneFragment, the view model and the PreSignUpCache, each from its
 * own Provider. injectMembers writes the view model first and the cache second. Each static inject
 * method is a plain field assignment that can also be used on its own.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification;

import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneFragment_MembersInjector implements MembersInjector<VerifyPhoneFragment> {
  private final Provider<VerifyPhoneViewModel> viewModelProvider;

  private final Provider<PreSignUpCache> cacheProvider;

  public VerifyPhoneFragment_MembersInjector(Provider<VerifyPhoneViewModel> viewModelProvider,
      Provider<PreSignUpCache> cacheProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<VerifyPhoneFragment> create(
      Provider<VerifyPhoneViewModel> viewModelProvider,
      Provider<PreSignUpCache> cacheProvider) {
    return new VerifyPhoneFragment_MembersInjector(viewModelProvider, cacheProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    // This runs after the view model is set, so the cache field is still unset while the view
    // model provider is resolving.
    injectCache(instance, cacheProvider.get());
  }

  public static void injectViewModel(VerifyPhoneFragment instance,
      VerifyPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCache(VerifyPhoneFragment instance, PreSignUpCache cache) {
    instance.cache = cache;
  }
}

/*
 * Fills three fields of a VerifyPhoneFragment: its ViewModel, the pre-signup cache and a
 * ModuleNavigation qualified with the name Home. injectMembers resolves one value from each stored
 * provider and passes it to the matching static setter. Each setter can also be called alone, for
 * example when the caller already holds the values.
 */
package com.rendatix.driver.presignup.screen.phoneverification;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class VerifyPhoneFragment_MembersInjector implements MembersInjector<VerifyPhoneFragment> {
  private final Provider<VerifyPhoneViewModel> viewModelProvider;

  private final Provider<PreSignUpCache> cacheProvider;

  private final Provider<ModuleNavigation> homeNavigationProvider;

  public VerifyPhoneFragment_MembersInjector(Provider<VerifyPhoneViewModel> viewModelProvider,
      Provider<PreSignUpCache> cacheProvider,
      Provider<ModuleNavigation> homeNavigationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cacheProvider = cacheProvider;
    this.homeNavigationProvider = homeNavigationProvider;
  }

  public static MembersInjector<VerifyPhoneFragment> create(
      Provider<VerifyPhoneViewModel> viewModelProvider, Provider<PreSignUpCache> cacheProvider,
      Provider<ModuleNavigation> homeNavigationProvider) {
    return new VerifyPhoneFragment_MembersInjector(viewModelProvider, cacheProvider, homeNavigationProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    // Fields are set in this order: view model, then cache, then navigation. Each provider is
    // asked once per call, and if one throws, the fields after it stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectCache(instance, cacheProvider.get());
    injectHomeNavigation(instance, homeNavigationProvider.get());
  }

  public static void injectViewModel(VerifyPhoneFragment instance, VerifyPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCache(VerifyPhoneFragment instance, PreSignUpCache cache) {
    instance.cache = cache;
  }

  /**
   * The Home qualifier selects which ModuleNavigation binding this field expects, so an
   * unqualified binding does not match it.
   */
  @Named("Home")
  public static void injectHomeNavigation(VerifyPhoneFragment instance,
      ModuleNavigation homeNavigation) {
    instance.homeNavigation = homeNavigation;
  }
}

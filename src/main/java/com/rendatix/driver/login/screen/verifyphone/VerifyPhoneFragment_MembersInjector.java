/*
 * Sets up an existing VerifyPhoneFragment by assigning its view model, the login cache and a
 * ModuleNavigation object. injectMembers asks each provider once per call, in the order view
 * model, cache, navigation. Each value goes to a static setter that writes the matching
 * package-visible field directly. The three setters are public and static, so they can be used
 * without a MembersInjector.
 */
package com.rendatix.driver.login.screen.verifyphone;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.login.screen.arch.LoginCache;
import com.rendatix.driver.login.screen.verifyphone.arch.action.VerifyPhoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneFragment_MembersInjector implements MembersInjector<VerifyPhoneFragment> {
  private final Provider<VerifyPhoneViewModel> viewModelProvider;

  private final Provider<LoginCache> cacheProvider;

  /**
   * Named homeNavigation although it supplies a ModuleNavigation; the field and setter use the
   * same name.
   */
  private final Provider<ModuleNavigation> homeNavigationProvider;

  public VerifyPhoneFragment_MembersInjector(
      Provider<VerifyPhoneViewModel> viewModelProvider,
      Provider<LoginCache> cacheProvider,
      Provider<ModuleNavigation> homeNavigationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cacheProvider = cacheProvider;
    this.homeNavigationProvider = homeNavigationProvider;
  }

  public static MembersInjector<VerifyPhoneFragment> create(
      Provider<VerifyPhoneViewModel> viewModelProvider,
      Provider<LoginCache> cacheProvider,
      Provider<ModuleNavigation> homeNavigationProvider) {
    return new VerifyPhoneFragment_MembersInjector(
        viewModelProvider, cacheProvider, homeNavigationProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    // Querying the view model provider here means that, within the fragment's subcomponent, the
    // view model is built with the token size derived from this fragment.
    injectViewModel(instance, viewModelProvider.get());
    injectCache(instance, cacheProvider.get());
    injectHomeNavigation(instance, homeNavigationProvider.get());
  }

  public static void injectViewModel(VerifyPhoneFragment instance,
      VerifyPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCache(VerifyPhoneFragment instance, LoginCache cache) {
    // Plain assignment: passing null clears the cache field, and a second injection overwrites the
    // previous value.
    instance.cache = cache;
  }

  public static void injectHomeNavigation(VerifyPhoneFragment instance,
      ModuleNavigation homeNavigation) {
    instance.homeNavigation = homeNavigation;
  }
}

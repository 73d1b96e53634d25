/*
 * Injects three fields into an existing LoginPhoneFragment: its view model, the login cache and a
 * ModuleNavigation object. injectMembers asks each provider once per call and hands each value to
 * a static setter. Each setter assigns the fragment's package-visible field directly, with no null
 * check and no other logic. The fields are filled in a fixed order: view model, cache, then
 * navigation.
 */
package com.rendatix.driver.login.screen.loginphone;

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.login.screen.arch.LoginCache;
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneFragment_MembersInjector implements MembersInjector<LoginPhoneFragment> {
  private final Provider<LoginPhoneViewModel> viewModelProvider;

  private final Provider<LoginCache> cacheProvider;

  private final Provider<ModuleNavigation> homeNavigationProvider;

  public LoginPhoneFragment_MembersInjector(
      Provider<LoginPhoneViewModel> viewModelProvider,
      Provider<LoginCache> cacheProvider,
      Provider<ModuleNavigation> homeNavigationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cacheProvider = cacheProvider;
    this.homeNavigationProvider = homeNavigationProvider;
  }

  public static MembersInjector<LoginPhoneFragment> create(
      Provider<LoginPhoneViewModel> viewModelProvider,
      Provider<LoginCache> cacheProvider,
      Provider<ModuleNavigation> homeNavigationProvider) {
    return new LoginPhoneFragment_MembersInjector(
        viewModelProvider, cacheProvider, homeNavigationProvider);
  }

  @Override
  public void injectMembers(LoginPhoneFragment instance) {
    // Each injection asks the providers again, so a recreated fragment gets whatever the view
    // model provider returns at that moment, not the earlier object.
    injectViewModel(instance, viewModelProvider.get());
    injectCache(instance, cacheProvider.get());
    injectHomeNavigation(instance, homeNavigationProvider.get());
  }

  /**
   * The static setters can also be called on their own, for example to hand a fragment a chosen
   * view model without going through providers.
   */
  public static void injectViewModel(LoginPhoneFragment instance, LoginPhoneViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCache(LoginPhoneFragment instance, LoginCache cache) {
    instance.cache = cache;
  }

  /**
   * The field and setter are named homeNavigation even though the type is ModuleNavigation; keep
   * the setter name matched to the field.
   */
  public static void injectHomeNavigation(LoginPhoneFragment instance,
      ModuleNavigation homeNavigation) {
    instance.homeNavigation = homeNavigation;
  }
}

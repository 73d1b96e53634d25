/*
 * Writes a DispatchingAndroidInjector into a TermsAndConditionsActivity's
 * fragmentDispatchingAndroidInjector field through Dagger's MembersInjector contract. The provider
 * is stored at construction and read only when injectMembers runs. Each injection therefore gets
 * whatever instance the provider returns at that moment.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TermsAndConditionsActivity_MembersInjector implements MembersInjector<TermsAndConditionsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public TermsAndConditionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<TermsAndConditionsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new TermsAndConditionsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsActivity instance) {
    // The provider is read here rather than in the constructor, so building this injector does not
    // resolve the dependency, and each call asks the provider again.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static, so a caller that already holds an injector can set the field without building this
   * class. It writes the field directly, so the field must stay non-private and in this package.
   */
  public static void injectFragmentDispatchingAndroidInjector(
      TermsAndConditionsActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

/*
 * Fills the single injected field of RequestSignatureActivity, its DispatchingAndroidInjector for
 * fragments. injectMembers takes a fresh value from the provider on every call and writes it
 * through the static setter. That setter assigns the field directly, so it relies on the field
 * being visible from this package.
 */
package com.rendatix.driverapp.legacy.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RequestSignatureActivity_MembersInjector implements MembersInjector<RequestSignatureActivity> {
  /**
   * Held as a provider rather than a value, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public RequestSignatureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<RequestSignatureActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new RequestSignatureActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(RequestSignatureActivity instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(RequestSignatureActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

/*
 * Gives EmailValidationActivity a DispatchingAndroidInjector<Object> in its
 * fragmentDispatchingAndroidInjector field. That injector looks up an object's class in the
 * multibound factory map, such as the entries the fragment provider modules in this package add,
 * and runs the matching subcomponent. In this way the activity's fragments can be injected through
 * it.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("keyfor")
public final class EmailValidationActivity_MembersInjector implements MembersInjector<EmailValidationActivity> {
  /**
   * Typed for Object, so one injector serves any class that has a factory in the map, not only
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public EmailValidationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<EmailValidationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new EmailValidationActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(EmailValidationActivity instance) {
    // The injector is fetched when the activity is injected, so the factory map must already be
    // complete in the component.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(
      EmailValidationActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

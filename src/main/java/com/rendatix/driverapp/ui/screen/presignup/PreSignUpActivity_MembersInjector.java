/*
 * Sets the fragmentDispatchingAndroidInjector field on a PreSignUpActivity. That dispatcher routes
 * injection of support-library fragments to the injector factories registered for each fragment
 * class, such as the @FragmentKey map entries for the pre-sign-up fragments. injectMembers
 * resolves the dispatcher from the provider and hands it to the static setter.
 */
package com.rendatix.driverapp.ui.screen.presignup;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PreSignUpActivity_MembersInjector implements MembersInjector<PreSignUpActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  public PreSignUpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PreSignUpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new PreSignUpActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(PreSignUpActivity instance) {
    // The dispatcher is resolved only here, so the field stays null until injectMembers has run on
    // the activity.
    injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(
      PreSignUpActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // This is a plain field write, so the field must not be private and must be visible from this
    // package for the assignment to compile.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

/*
 * Fills the activity's fragmentDispatchingAndroidInjector field. The constructor and create only
 * keep the provider, and the injector instance is obtained from it each time injectMembers runs.
 * The static setter lets a caller assign an injector directly without any provider.
 */
package com.rendatix.driverapp.ui.screen.dgd;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DGDInstructionsActivity_MembersInjector implements MembersInjector<DGDInstructionsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public DGDInstructionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DGDInstructionsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new DGDInstructionsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DGDInstructionsActivity instance) {
    // get() is called once per injection, so whether activities share one injector depends on how
    // the provider is scoped.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * This is a plain field write with no null check, so the field must be non-private and reachable
   * from this package.
   */
  public static void injectFragmentDispatchingAndroidInjector(DGDInstructionsActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

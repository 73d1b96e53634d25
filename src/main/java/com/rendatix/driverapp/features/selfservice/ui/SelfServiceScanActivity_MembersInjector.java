/*
 * Gives a SelfServiceScanActivity the DispatchingAndroidInjector it holds for fragments.
 * injectMembers fetches one from the stored provider and writes it into the activity's field
 * through the static helper.
 */
package com.rendatix.driverapp.features.selfservice.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelfServiceScanActivity_MembersInjector implements MembersInjector<SelfServiceScanActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public SelfServiceScanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<SelfServiceScanActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new SelfServiceScanActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(SelfServiceScanActivity instance) {
    // The dispatcher is typed over Object, so it can route injection for any class key present in
    // its map, fragments included.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(SelfServiceScanActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    // This is a direct field write, so the activity must keep the field non-private for this to
    // compile.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

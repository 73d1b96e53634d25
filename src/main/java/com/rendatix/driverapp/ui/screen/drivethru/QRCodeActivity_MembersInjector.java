/*
 * Assigns the activity's fragmentDispatchingAndroidInjector field from a stored provider when
 * injectMembers runs. The static setter performs the same write for callers that already hold an
 * injector instance.
 */
package com.rendatix.driverapp.ui.screen.drivethru;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector implements MembersInjector<QRCodeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public QRCodeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<QRCodeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new QRCodeActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {
    // The provider is queried on every call, so injecting two activities may yield the same or
    // different injectors depending on its scope.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * A bare field write that accepts null. It requires the field to be visible from this package.
   */
  public static void injectFragmentDispatchingAndroidInjector(QRCodeActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

/*
 * Gives an IncidentPhoneActivity its DispatchingAndroidInjector, the dagger.android object that
 * looks up and runs the injectors for objects such as the fragments the activity hosts.
 * injectMembers asks the Provider once per call and writes the result straight to the field. The
 * field is therefore set only after the activity instance exists.
 */
package com.rendatix.driver.incident.ui.incidentphone;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IncidentPhoneActivity_MembersInjector implements MembersInjector<IncidentPhoneActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public IncidentPhoneActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<IncidentPhoneActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new IncidentPhoneActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(IncidentPhoneActivity instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(IncidentPhoneActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}

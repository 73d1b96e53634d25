/*
 * Exposes the order id for an IncidentPhoneActivity by calling IncidentPhoneModule.provideOrderId
 * with the activity taken from a Provider. provideOrderId returns a primitive int. get() boxes it
 * into an Integer because Factory must return an object, and a primitive value cannot be null, so
 * no null check is needed.
 */
package com.rendatix.driver.incident.ui.incidentphone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentPhoneModule_ProvideOrderIdFactory implements Factory<Integer> {
  private final IncidentPhoneModule module;

  private final Provider<IncidentPhoneActivity> activityProvider;

  public IncidentPhoneModule_ProvideOrderIdFactory(IncidentPhoneModule module,
      Provider<IncidentPhoneActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideOrderId(module, activityProvider.get());
  }

  public static IncidentPhoneModule_ProvideOrderIdFactory create(IncidentPhoneModule module,
      Provider<IncidentPhoneActivity> activityProvider) {
    return new IncidentPhoneModule_ProvideOrderIdFactory(module, activityProvider);
  }

  public static int provideOrderId(IncidentPhoneModule instance, IncidentPhoneActivity activity) {
    return instance.provideOrderId(activity);
  }
}

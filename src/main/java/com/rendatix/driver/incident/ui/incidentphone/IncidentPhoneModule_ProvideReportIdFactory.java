/*
 * Supplies the report id string by passing the activity from its Provider to
 * IncidentPhoneModule.provideReportId on every get() call. Unlike the order id, this value is an
 * object. A null from the module is caught by the null check and thrown as a NullPointerException
 * with the quoted message, so it never reaches the code that depends on it.
 */
package com.rendatix.driver.incident.ui.incidentphone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentPhoneModule_ProvideReportIdFactory implements Factory<String> {
  private final IncidentPhoneModule module;

  private final Provider<IncidentPhoneActivity> activityProvider;

  public IncidentPhoneModule_ProvideReportIdFactory(IncidentPhoneModule module,
      Provider<IncidentPhoneActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideReportId(module, activityProvider.get());
  }

  public static IncidentPhoneModule_ProvideReportIdFactory create(IncidentPhoneModule module,
      Provider<IncidentPhoneActivity> activityProvider) {
    return new IncidentPhoneModule_ProvideReportIdFactory(module, activityProvider);
  }

  public static String provideReportId(IncidentPhoneModule instance,
      IncidentPhoneActivity activity) {
    return Preconditions.checkNotNull(instance.provideReportId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

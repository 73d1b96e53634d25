/*
 * Provides the DriverIncidentWorkflow for an IncidentPhoneActivity. get() reads the activity from
 * its Provider and lets IncidentPhoneModule.provideWorkflow derive the workflow from it. The null
 * check turns a null workflow into a NullPointerException at this point, rather than letting null
 * flow on to whatever consumes the workflow.
 */
package com.rendatix.driver.incident.ui.incidentphone;

import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentPhoneModule_ProvideWorkflowFactory implements Factory<DriverIncidentWorkflow> {
  private final IncidentPhoneModule module;

  private final Provider<IncidentPhoneActivity> activityProvider;

  public IncidentPhoneModule_ProvideWorkflowFactory(IncidentPhoneModule module,
      Provider<IncidentPhoneActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DriverIncidentWorkflow get() {
    return provideWorkflow(module, activityProvider.get());
  }

  public static IncidentPhoneModule_ProvideWorkflowFactory create(IncidentPhoneModule module,
      Provider<IncidentPhoneActivity> activityProvider) {
    return new IncidentPhoneModule_ProvideWorkflowFactory(module, activityProvider);
  }

  public static DriverIncidentWorkflow provideWorkflow(IncidentPhoneModule instance,
      IncidentPhoneActivity activity) {
    return Preconditions.checkNotNull(instance.provideWorkflow(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

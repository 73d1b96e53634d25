/*
 * Builds an IncidentPhoneViewModel from four inputs, each read from its own Provider when get()
 * runs: the use case, the order id, the report id and the workflow. They are passed in that order
 * to IncidentPhoneModule.provideViewModel, and a null result is rejected by the null check.
 */
package com.rendatix.driver.incident.ui.incidentphone;

import com.rendatix.driver.incident.data.IncidentUseCase;
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentPhoneModule_ProvideViewModelFactory implements Factory<IncidentPhoneViewModel> {
  private final IncidentPhoneModule module;

  private final Provider<IncidentUseCase> useCaseProvider;

  private final Provider<Integer> orderIdProvider;

  private final Provider<String> reportIdProvider;

  private final Provider<DriverIncidentWorkflow> workflowProvider;

  public IncidentPhoneModule_ProvideViewModelFactory(IncidentPhoneModule module,
      Provider<IncidentUseCase> useCaseProvider, Provider<Integer> orderIdProvider,
      Provider<String> reportIdProvider, Provider<DriverIncidentWorkflow> workflowProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.orderIdProvider = orderIdProvider;
    this.reportIdProvider = reportIdProvider;
    this.workflowProvider = workflowProvider;
  }

  @Override
  public IncidentPhoneViewModel get() {
    // orderIdProvider yields an Integer that is unboxed to int for provideViewModel. A provider
    // returning null would therefore throw a NullPointerException here, before the module is
    // called.
    return provideViewModel(module, useCaseProvider.get(), orderIdProvider.get(), reportIdProvider.get(), workflowProvider.get());
  }

  public static IncidentPhoneModule_ProvideViewModelFactory create(IncidentPhoneModule module,
      Provider<IncidentUseCase> useCaseProvider, Provider<Integer> orderIdProvider,
      Provider<String> reportIdProvider, Provider<DriverIncidentWorkflow> workflowProvider) {
    return new IncidentPhoneModule_ProvideViewModelFactory(module, useCaseProvider, orderIdProvider, reportIdProvider, workflowProvider);
  }

  /**
   * This static entry point lets callers pass values they already hold, for example an order id of
   * 42 and a report id string, without wrapping them in providers.
   */
  public static IncidentPhoneViewModel provideViewModel(IncidentPhoneModule instance,
      IncidentUseCase iuc, int orderId, String reportId, DriverIncidentWorkflow workflow) {
    return Preconditions.checkNotNull(instance.provideViewModel(iuc, orderId, reportId, workflow), "Cannot return null from a non-@Nullable @Provides method");
  }
}

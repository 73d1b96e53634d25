/*
 * Creates the IncidentViewModel through IncidentModule.provideViewModel. It feeds in an
 * IncidentUseCase and an IncidentOrder, each obtained from its own Provider when get() runs. The
 * module is held as a plain field rather than a provider, so the same module object serves every
 * call. A null view model from the module is rejected by the null check and surfaces as a
 * NullPointerException.
 */
package com.rendatix.driver.incident.ui;

import com.rendatix.driver.incident.data.IncidentUseCase;
import com.rendatix.driver.incident.data.model.IncidentOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentModule_ProvideViewModelFactory implements Factory<IncidentViewModel> {
  private final IncidentModule module;

  private final Provider<IncidentUseCase> useCaseProvider;

  private final Provider<IncidentOrder> orderProvider;

  public IncidentModule_ProvideViewModelFactory(IncidentModule module,
      Provider<IncidentUseCase> useCaseProvider, Provider<IncidentOrder> orderProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.orderProvider = orderProvider;
  }

  @Override
  public IncidentViewModel get() {
    // The use case is fetched before the order. A failure in either provider means the module's
    // provideViewModel is never called.
    return provideViewModel(module, useCaseProvider.get(), orderProvider.get());
  }

  public static IncidentModule_ProvideViewModelFactory create(IncidentModule module,
      Provider<IncidentUseCase> useCaseProvider, Provider<IncidentOrder> orderProvider) {
    return new IncidentModule_ProvideViewModelFactory(module, useCaseProvider, orderProvider);
  }

  public static IncidentViewModel provideViewModel(IncidentModule instance,
      IncidentUseCase iuc, IncidentOrder order) {
    return Preconditions.checkNotNull(instance.provideViewModel(iuc, order), "Cannot return null from a non-@Nullable @Provides method");
  }
}

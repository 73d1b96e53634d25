/*
 * Supplies the IncidentOrder for an IncidentActivity by calling IncidentModule.provideOrder with
 * the activity taken from a Provider when get() runs. The result passes through a null check. A
 * null order therefore makes get() throw NullPointerException with the quoted message instead of
 * handing null to whatever depends on the order.
 */
package com.rendatix.driver.incident.ui;

import com.rendatix.driver.incident.data.model.IncidentOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentModule_ProvideOrderFactory implements Factory<IncidentOrder> {
  private final IncidentModule module;

  private final Provider<IncidentActivity> activityProvider;

  public IncidentModule_ProvideOrderFactory(IncidentModule module,
      Provider<IncidentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IncidentOrder get() {
    return provideOrder(module, activityProvider.get());
  }

  public static IncidentModule_ProvideOrderFactory create(IncidentModule module,
      Provider<IncidentActivity> activityProvider) {
    return new IncidentModule_ProvideOrderFactory(module, activityProvider);
  }

  public static IncidentOrder provideOrder(IncidentModule instance,
      IncidentActivity activity) {
    return Preconditions.checkNotNull(instance.provideOrder(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

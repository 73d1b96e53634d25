/*
 * Makes an IncidentUseCase on each get() call by fetching an IncidentClient from its Provider and
 * passing it to the constructor through newInstance. create only wraps the provider and does no
 * work yet.
 */
package com.rendatix.driver.incident.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentUseCase_Factory implements Factory<IncidentUseCase> {
  private final Provider<IncidentClient> clientProvider;

  public IncidentUseCase_Factory(Provider<IncidentClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public IncidentUseCase get() {
    return newInstance(clientProvider.get());
  }

  public static IncidentUseCase_Factory create(Provider<IncidentClient> clientProvider) {
    return new IncidentUseCase_Factory(clientProvider);
  }

  public static IncidentUseCase newInstance(IncidentClient client) {
    return new IncidentUseCase(client);
  }
}

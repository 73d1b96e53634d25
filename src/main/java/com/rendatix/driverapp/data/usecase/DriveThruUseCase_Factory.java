/*
 * Supplies DriveThruUseCase objects to a Dagger graph from a stored DriveThruClient provider,
 * which is resolved only inside get.
 */
package com.rendatix.driverapp.data.usecase;

import com.rendatix.driverapp.data.network.DriveThruClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriveThruUseCase_Factory implements Factory<DriveThruUseCase> {
  private final Provider<DriveThruClient> drivethruClientProvider;

  public DriveThruUseCase_Factory(Provider<DriveThruClient> drivethruClientProvider) {
    this.drivethruClientProvider = drivethruClientProvider;
  }

  @Override
  public DriveThruUseCase get() {
    // Each call builds a new DriveThruUseCase; the provider decides whether the client instance is
    // reused between calls.
    return newInstance(drivethruClientProvider.get());
  }

  /**
   * Only wraps the provider; no client is requested until get runs.
   */
  public static DriveThruUseCase_Factory create(Provider<DriveThruClient> drivethruClientProvider) {
    return new DriveThruUseCase_Factory(drivethruClientProvider);
  }

  public static DriveThruUseCase newInstance(DriveThruClient drivethruClient) {
    return new DriveThruUseCase(drivethruClient);
  }
}

/*
 * Supplies a QRCodeViewModel by passing a DriveThruUseCase from its provider to the module's
 * provideViewModel. get() resolves the use case on every call and delegates to the static method,
 * which the graph may also call directly. A null result is turned into an exception.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.data.usecase.DriveThruUseCase;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DriveThruModule_ProvideViewModelFactory implements Factory<QRCodeViewModel> {
  private final DriveThruModule module;

  private final Provider<DriveThruUseCase> useCaseProvider;

  public DriveThruModule_ProvideViewModelFactory(DriveThruModule module,
      Provider<DriveThruUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QRCodeViewModel get() {
    // Each call fetches the use case anew and asks the module for a view model; this class reuses
    // nothing.
    return provideViewModel(module, useCaseProvider.get());
  }

  public static DriveThruModule_ProvideViewModelFactory create(DriveThruModule module,
      Provider<DriveThruUseCase> useCaseProvider) {
    return new DriveThruModule_ProvideViewModelFactory(module, useCaseProvider);
  }

  public static QRCodeViewModel provideViewModel(DriveThruModule instance,
      DriveThruUseCase useCase) {
    // A null view model throws a NullPointerException, because the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies DGDInstructionsViewModel by passing a DGDUseCase from its provider to the module's
 * provideViewModel. get() resolves the use case and delegates to the static method on every call.
 * The view model is then available to other bindings, such as the content view factory that takes
 * it as an argument.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.data.usecase.DGDUseCase;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DGDInstructionsModule_ProvideViewModelFactory implements Factory<DGDInstructionsViewModel> {
  private final DGDInstructionsModule module;

  private final Provider<DGDUseCase> dgdUseCaseProvider;

  public DGDInstructionsModule_ProvideViewModelFactory(DGDInstructionsModule module,
      Provider<DGDUseCase> dgdUseCaseProvider) {
    this.module = module;
    this.dgdUseCaseProvider = dgdUseCaseProvider;
  }

  @Override
  public DGDInstructionsViewModel get() {
    // Each call resolves the use case again and asks the module for a view model.
    return provideViewModel(module, dgdUseCaseProvider.get());
  }

  public static DGDInstructionsModule_ProvideViewModelFactory create(DGDInstructionsModule module,
      Provider<DGDUseCase> dgdUseCaseProvider) {
    return new DGDInstructionsModule_ProvideViewModelFactory(module, dgdUseCaseProvider);
  }

  public static DGDInstructionsViewModel provideViewModel(DGDInstructionsModule instance,
      DGDUseCase dgdUsecase) {
    // A null view model from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideViewModel(dgdUsecase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

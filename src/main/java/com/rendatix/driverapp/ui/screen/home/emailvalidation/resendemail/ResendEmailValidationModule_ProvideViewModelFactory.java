/*
 * Builds an androidx ViewModel by calling the module's provideViewModel with a ValidationUseCase
 * and a Validator. Each get pulls both dependencies from their providers and then rejects a null
 * result. The static create and provideViewModel let other injection code build the factory or
 * call the module method directly.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail;

import androidx.lifecycle.ViewModel;

import com.rendatix.driver.base.Validator;
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("keyfor")
public final class ResendEmailValidationModule_ProvideViewModelFactory implements Factory<ViewModel> {
  /**
   * Kept because provideViewModel is an instance method on the module, not a static one.
   */
  private final ResendEmailValidationModule module;

  private final Provider<ValidationUseCase> useCaseProvider;

  /**
   * Resolved on every get call, together with the use case, so no dependency is cached by this
   * factory.
   */
  private final Provider<Validator> validatorProvider;

  public ResendEmailValidationModule_ProvideViewModelFactory(
      ResendEmailValidationModule module, Provider<ValidationUseCase> useCaseProvider,
      Provider<Validator> validatorProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ViewModel get() {
    // No memoising here: two get calls invoke the module twice and may return two view models.
    return provideViewModel(module, useCaseProvider.get(), validatorProvider.get());
  }

  public static ResendEmailValidationModule_ProvideViewModelFactory create(
      ResendEmailValidationModule module, Provider<ValidationUseCase> useCaseProvider,
      Provider<Validator> validatorProvider) {
    return new ResendEmailValidationModule_ProvideViewModelFactory(module, useCaseProvider, validatorProvider);
  }

  /**
   * Static so callers that already hold a use case and validator can skip the providers.
   */
  public static ViewModel provideViewModel(ResendEmailValidationModule instance,
      ValidationUseCase useCase, Validator validator) {
    // A null from the module turns into a NullPointerException carrying this message, instead of a
    // null escaping into the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase, validator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

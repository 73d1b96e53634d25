/*
 * Supplies ValidationUseCase objects to a Dagger graph from a stored ValidationService provider,
 * which is not asked for a value until get runs.
 */
package com.rendatix.driverapp.data.usecase.emailvalidation;

import com.rendatix.driverapp.data.network.ValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationUseCase_Factory implements Factory<ValidationUseCase> {
  private final Provider<ValidationService> validationServiceProvider;

  public ValidationUseCase_Factory(Provider<ValidationService> validationServiceProvider) {
    this.validationServiceProvider = validationServiceProvider;
  }

  @Override
  public ValidationUseCase get() {
    // Each call yields a new ValidationUseCase; whether the ValidationService behind it is shared
    // depends on the provider's scope.
    return newInstance(validationServiceProvider.get());
  }

  public static ValidationUseCase_Factory create(
      Provider<ValidationService> validationServiceProvider) {
    return new ValidationUseCase_Factory(validationServiceProvider);
  }

  public static ValidationUseCase newInstance(ValidationService validationService) {
    return new ValidationUseCase(validationService);
  }
}

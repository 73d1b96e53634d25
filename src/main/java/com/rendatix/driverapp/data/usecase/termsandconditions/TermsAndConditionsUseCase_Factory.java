/*
 * Supplies TermsAndConditionsUseCase objects to a Dagger graph. The constructor and create store a
 * TermsAndConditionsService provider in termsOfUseServiceProvider. get resolves it on each call
 * and passes the service to newInstance, which builds the use case.
 */
package com.rendatix.driverapp.data.usecase.termsandconditions;

import com.rendatix.driverapp.data.network.TermsAndConditionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndConditionsUseCase_Factory implements Factory<TermsAndConditionsUseCase> {
  private final Provider<TermsAndConditionsService> termsOfUseServiceProvider;

  public TermsAndConditionsUseCase_Factory(
      Provider<TermsAndConditionsService> termsOfUseServiceProvider) {
    this.termsOfUseServiceProvider = termsOfUseServiceProvider;
  }

  @Override
  public TermsAndConditionsUseCase get() {
    return newInstance(termsOfUseServiceProvider.get());
  }

  /**
   * Only wraps the provider, so building the factory creates no service.
   */
  public static TermsAndConditionsUseCase_Factory create(
      Provider<TermsAndConditionsService> termsOfUseServiceProvider) {
    return new TermsAndConditionsUseCase_Factory(termsOfUseServiceProvider);
  }

  public static TermsAndConditionsUseCase newInstance(
      TermsAndConditionsService termsOfUseService) {
    return new TermsAndConditionsUseCase(termsOfUseService);
  }
}

/*
 * Supplies TransferPaymentUseCase objects to a Dagger graph. The constructor and create store a
 * TransferPaymentService provider. get resolves it on each call and hands the service to
 * newInstance, which runs the TransferPaymentUseCase constructor.
 */
package com.rendatix.driverapp.data.usecase.transferpayment;

import com.rendatix.driverapp.data.network.TransferPaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPaymentUseCase_Factory implements Factory<TransferPaymentUseCase> {
  private final Provider<TransferPaymentService> transferPaymentServiceProvider;

  public TransferPaymentUseCase_Factory(
      Provider<TransferPaymentService> transferPaymentServiceProvider) {
    this.transferPaymentServiceProvider = transferPaymentServiceProvider;
  }

  @Override
  public TransferPaymentUseCase get() {
    // Every call produces a new TransferPaymentUseCase, even when the provider returns the same
    // service.
    return newInstance(transferPaymentServiceProvider.get());
  }

  public static TransferPaymentUseCase_Factory create(
      Provider<TransferPaymentService> transferPaymentServiceProvider) {
    return new TransferPaymentUseCase_Factory(transferPaymentServiceProvider);
  }

  public static TransferPaymentUseCase newInstance(
      TransferPaymentService transferPaymentService) {
    return new TransferPaymentUseCase(transferPaymentService);
  }
}

/*
 * Supplies OrderResumeUseCase objects to a Dagger graph, building each one from a Context fetched
 * from the stored provider when get runs.
 */
package com.rendatix.driverapp.data.usecase.order.resume;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderResumeUseCase_Factory implements Factory<OrderResumeUseCase> {
  private final Provider<Context> contextProvider;

  public OrderResumeUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderResumeUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static OrderResumeUseCase_Factory create(Provider<Context> contextProvider) {
    return new OrderResumeUseCase_Factory(contextProvider);
  }

  public static OrderResumeUseCase newInstance(Context context) {
    // The Context goes straight to the constructor with no check, so a null Context reaches
    // OrderResumeUseCase unchanged.
    return new OrderResumeUseCase(context);
  }
}

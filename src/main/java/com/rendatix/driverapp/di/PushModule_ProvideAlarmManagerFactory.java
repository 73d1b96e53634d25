/*
 * Supplies an AlarmManager from PushModule.provideAlarmManager, given the Application from its
 * provider. The Application is fetched when get() runs, and the module decides how the
 * AlarmManager is obtained from it.
 */
package com.rendatix.driverapp.di;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideAlarmManagerFactory(PushModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmManager get() {
    // No AlarmManager is cached here, so every call goes back to the module.
    return provideAlarmManager(module, applicationProvider.get());
  }

  public static PushModule_ProvideAlarmManagerFactory create(PushModule module,
      Provider<Application> applicationProvider) {
    return new PushModule_ProvideAlarmManagerFactory(module, applicationProvider);
  }

  public static AlarmManager provideAlarmManager(PushModule instance, Application application) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideAlarmManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

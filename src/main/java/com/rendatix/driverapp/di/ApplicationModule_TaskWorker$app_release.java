/*
 * A subcomponent is declared for TaskWorker and its factory is bound under TaskWorker.class in a
 * map of injector factories. Looking up that class builds an injector, with
 * AndroidWorkerInjectionModule's bindings, that fills the worker's fields.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.worker.AndroidWorkerInjectionModule;
import com.rendatix.driverapp.data.worker.task.TaskWorker;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.class
)
public abstract class ApplicationModule_TaskWorker$app_release {
  private ApplicationModule_TaskWorker$app_release() {}

  /**
   * Only one binding per class key is allowed, so TaskWorker must not be registered a second time.
   */
  @Binds
  @IntoMap
  @ClassKey(TaskWorker.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaskWorkerSubcomponent.Factory builder);

  @Subcomponent(
      modules = AndroidWorkerInjectionModule.class
  )
  public interface TaskWorkerSubcomponent extends AndroidInjector<TaskWorker> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaskWorker> {
    }
  }
}

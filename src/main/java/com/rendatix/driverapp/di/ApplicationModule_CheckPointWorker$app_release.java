/*
 * Binding the subcomponent factory below into a map of injector factories keyed by class lets a
 * lookup by CheckpointWorker.class build an injector that fills a CheckpointWorker's fields, with
 * AndroidWorkerInjectionModule's bindings added to that subcomponent.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.worker.AndroidWorkerInjectionModule;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.class
)
public abstract class ApplicationModule_CheckPointWorker$app_release {
  private ApplicationModule_CheckPointWorker$app_release() {}

  /**
   * Each class key must be unique in the map, so a second binding for CheckpointWorker.class would
   * stop the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckpointWorker.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckpointWorkerSubcomponent.Factory builder);

  @Subcomponent(
      modules = AndroidWorkerInjectionModule.class
  )
  public interface CheckpointWorkerSubcomponent extends AndroidInjector<CheckpointWorker> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckpointWorker> {
    }
  }
}

/*
 * SignatureWorker gets a subcomponent whose factory is bound into a map of injector factories
 * keyed by class. A lookup by SignatureWorker.class then builds an injector, with
 * AndroidWorkerInjectionModule's bindings, that fills the worker's fields.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.worker.AndroidWorkerInjectionModule;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.class
)
public abstract class ApplicationModule_SignatureWorker$app_release {
  private ApplicationModule_SignatureWorker$app_release() {}

  /**
   * Duplicate class keys in the map make the graph fail to build, so SignatureWorker may be bound
   * only once.
   */
  @Binds
  @IntoMap
  @ClassKey(SignatureWorker.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignatureWorkerSubcomponent.Factory builder);

  @Subcomponent(
      modules = AndroidWorkerInjectionModule.class
  )
  public interface SignatureWorkerSubcomponent extends AndroidInjector<SignatureWorker> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignatureWorker> {
    }
  }
}

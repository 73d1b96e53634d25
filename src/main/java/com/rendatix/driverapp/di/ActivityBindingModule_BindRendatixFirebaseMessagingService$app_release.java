/*
 * Registers RendatixFirebaseMessagingService for injection. The factory of a subcomponent is
 * entered in the class-keyed map of AndroidInjector factories, and the service is looked up there
 * by its class.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.class)
public abstract class ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release {
  private ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release() {}

  /**
   * The key is the service class, so a lookup made for this service, and not one made for an
   * activity, is the one that reaches this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RendatixFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RendatixFirebaseMessagingServiceSubcomponent.Factory builder);

  /**
   * Having neither modules nor a scope, the service receives only parent bindings. Unscoped ones
   * are built anew for each injection.
   */
  @dagger.Subcomponent
  public interface RendatixFirebaseMessagingServiceSubcomponent extends AndroidInjector<RendatixFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RendatixFirebaseMessagingService> {}
  }
}

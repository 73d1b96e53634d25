/*
 * PushReceiver is made injectable by binding its subcomponent's factory into the class-keyed map
 * of injector factories, where a lookup by PushReceiver.class yields it.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.util.push.PushReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_ContributesPushReceiver {
  private BroadcastReceiverModule_ContributesPushReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(PushReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushReceiverSubcomponent.Factory builder);

  /**
   * No modules are listed here, unlike the worker subcomponents, so the receiver's injector sees
   * only bindings inherited from the parent graph.
   */
  @Subcomponent
  public interface PushReceiverSubcomponent extends AndroidInjector<PushReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushReceiver> {
    }
  }
}

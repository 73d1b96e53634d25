/*
 * Registers an Android injector for NotificationBroadcastReceiver with dagger.android. The
 * subcomponent builder is bound into the map of BroadcastReceiver injector factories under the
 * receiver's class key. Injecting that receiver looks up this entry and builds the subcomponent.
 */
package com.rendatix.driverapp.di;

import android.content.BroadcastReceiver;

import com.rendatix.driverapp.util.push.NotificationBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindNotificationBroadcastReceiver$app_release.NotificationBroadcastReceiverSubcomponent.class)
public abstract class ActivityBindingModule_BindNotificationBroadcastReceiver$app_release {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private ActivityBindingModule_BindNotificationBroadcastReceiver$app_release() {}

  @Binds
  @IntoMap
  @BroadcastReceiverKey(NotificationBroadcastReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(
      NotificationBroadcastReceiverSubcomponent.Builder builder);

  /**
   * Subcomponent whose injector fills the receiver's injected members.
   */
  @Subcomponent
  public interface NotificationBroadcastReceiverSubcomponent
      extends AndroidInjector<NotificationBroadcastReceiver> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<NotificationBroadcastReceiver> {}
  }
}

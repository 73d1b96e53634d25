/*
 * Makes RequestSignatureActivity injectable by class through an unscoped subcomponent that
 * installs RequestSignatureActivityFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivityFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindRequestSignatureActivity$app_release {
  private ActivityBindingModule_BindRequestSignatureActivity$app_release() {}

  /**
   * Dispatch looks up this entry by the activity's runtime class, so only a
   * RequestSignatureActivity instance, not a subclass, reaches this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RequestSignatureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestSignatureActivitySubcomponent.Factory builder);

  /**
   * Without a scope here, any scoped binding in the installed provider module would be rejected at
   * build time.
   */
  @Subcomponent(
    modules = {
    RequestSignatureActivityFragmentProvider.class
  }
  )
  public interface RequestSignatureActivitySubcomponent extends AndroidInjector<RequestSignatureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestSignatureActivity> {}
  }
}

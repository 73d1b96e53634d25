/*
 * Makes RequestSignatureFragment injectable through the dispatching injector. A class-keyed map
 * entry leads to a Factory that builds a subcomponent around the fragment and injects its fields.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.class)
public abstract class RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release {
  /**
   * Private, because the abstract module is used only through its annotations.
   */
  private RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(RequestSignatureFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestSignatureFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RequestSignatureFragmentSubcomponent extends AndroidInjector<RequestSignatureFragment> {
    /**
     * create takes the fragment instance and returns its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestSignatureFragment> {}
  }
}

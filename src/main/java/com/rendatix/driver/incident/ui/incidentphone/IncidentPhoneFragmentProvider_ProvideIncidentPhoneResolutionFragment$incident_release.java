/*
 * Wires injection for IncidentPhoneResolutionFragment. It uses a subcomponent built with
 * IncidentPhoneModule, whose Factory is bound with @Binds into the map of AndroidInjector
 * factories under the fragment's class key.
 */
package com.rendatix.driver.incident.ui.incidentphone;

import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent.class
)
public abstract class IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release {
  private IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release() {
  }

  /**
   * When a resolution fragment is injected, dagger.android finds this entry by the fragment's
   * class and uses the factory to create a fresh subcomponent, which then fills the fragment's
   * fields.
   */
  @Binds
  @IntoMap
  @ClassKey(IncidentPhoneResolutionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentPhoneResolutionFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = IncidentPhoneModule.class
  )
  public interface IncidentPhoneResolutionFragmentSubcomponent extends AndroidInjector<IncidentPhoneResolutionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentPhoneResolutionFragment> {
    }
  }
}

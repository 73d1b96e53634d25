/*
 * Registers how IncidentPhoneDescriptionFragment is injected. The module declares a subcomponent
 * that uses IncidentPhoneModule and binds that subcomponent's factory into a map keyed by the
 * fragment class. dagger.android looks up the fragment's class in that map, creates the
 * subcomponent through the factory and injects the fragment. The private constructor keeps this
 * abstract module from being instantiated or subclassed.
 */
package com.rendatix.driver.incident.ui.incidentphone;

import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent.class
)
public abstract class IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release {
  private IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(IncidentPhoneDescriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentPhoneDescriptionFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = IncidentPhoneModule.class
  )
  public interface IncidentPhoneDescriptionFragmentSubcomponent extends AndroidInjector<IncidentPhoneDescriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentPhoneDescriptionFragment> {
    }
  }
}

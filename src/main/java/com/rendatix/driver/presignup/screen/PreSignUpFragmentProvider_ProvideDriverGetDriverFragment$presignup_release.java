/*
 * Registers a per-fragment injector for PreSignUpDGDFragment with dagger.android. The module
 * declares a subcomponent that installs PreSignUpDGDModule. It then binds that subcomponent's
 * factory into the AndroidInjector.Factory map under the fragment's class, so a
 * DispatchingAndroidInjector can look it up by class when that fragment is injected.
 */
package com.rendatix.driver.presignup.screen;

import com.rendatix.driver.presignup.screen.dgd.PreSignUpDGDFragment;
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release.PreSignUpDGDFragmentSubcomponent.class)
public abstract class PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release {

    @Subcomponent(modules = {PreSignUpDGDModule.class})
    public interface PreSignUpDGDFragmentSubcomponent extends AndroidInjector<PreSignUpDGDFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PreSignUpDGDFragment> {}
    }

    /**
     * Private so the module is never instantiated; Dagger only reads its declarations.
     */
    private PreSignUpFragmentProvider_ProvideDriverGetDriverFragment$presignup_release() {}

    @Binds
    @IntoMap
    @ClassKey(PreSignUpDGDFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreSignUpDGDFragmentSubcomponent.Factory factory);
}

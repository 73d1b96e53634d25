/*
 * Registers LoginPhoneFragment with dagger.android: it declares a subcomponent that injects the
 * fragment using LoginPhoneModule, and binds that subcomponent's factory into a map keyed by the
 * fragment's class, where a dispatching injector looks it up when the fragment requests injection.
 */
package com.rendatix.driver.login.ui;

import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release.LoginPhoneFragmentSubcomponent.class})
public abstract class LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release {

    @Subcomponent(modules = {LoginPhoneModule.class})
    public interface LoginPhoneFragmentSubcomponent extends AndroidInjector<LoginPhoneFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginPhoneFragment> {
        }
    }

    // Private constructor keeps the module from being instantiated; it holds only an abstract
    // binding.
    private LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release() {
    }

    @Binds
    @IntoMap
    @ClassKey(com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginPhoneFragmentSubcomponent.Factory factory);
}

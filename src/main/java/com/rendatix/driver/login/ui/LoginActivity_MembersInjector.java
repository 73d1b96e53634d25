/*
 * Gives LoginActivity its fragment dispatching injector: injectMembers takes one injector from the
 * held provider and assigns it to the activity's fragmentDispatchingAndroidInjector field, which
 * dagger.android uses to look up per-fragment injector factories by class.
 */
package com.rendatix.driver.login.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

    public LoginActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> provider) {
        this.fragmentDispatchingAndroidInjectorProvider = provider;
    }

    public static MembersInjector<LoginActivity> create(Provider<DispatchingAndroidInjector<Object>> provider) {
        return new LoginActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LoginActivity loginActivity) {
        // Must run before fragments ask the activity for injection, since this assignment is what
        // sets that field.
        injectFragmentDispatchingAndroidInjector(loginActivity, this.fragmentDispatchingAndroidInjectorProvider.get());
    }

    public static void injectFragmentDispatchingAndroidInjector(LoginActivity loginActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        loginActivity.fragmentDispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}

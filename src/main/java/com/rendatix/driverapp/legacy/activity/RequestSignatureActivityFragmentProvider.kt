/*
 * Dagger module that generates an injector subcomponent so RequestSignatureFragment can be
 * injected through dagger-android.
 */
package com.rendatix.driverapp.legacy.activity

import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class RequestSignatureActivityFragmentProvider {

    @ContributesAndroidInjector(modules = [])
    internal abstract fun provideSignatureFragment(): RequestSignatureFragment
}

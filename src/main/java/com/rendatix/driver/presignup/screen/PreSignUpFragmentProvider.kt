/*
 * Registers one Dagger subcomponent for each pre-signup fragment, each with its own screen module.
 * The generated injectors reach the fragments through the activity's dispatching injector.
 */
package com.rendatix.driver.presignup.screen

import com.rendatix.driver.presignup.screen.dgd.PreSignUpDGDFragment
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDModule
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoFragment
import com.rendatix.driver.presignup.screen.personalinforegistration.PreSignUpPersonalInfoModule
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneFragment
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneModule
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The abstract methods are never called directly; Dagger's annotation processor reads them, so the
 * unused warnings are suppressed.
 */
@Module @Suppress("unused")
internal abstract class PreSignUpFragmentProvider {
    /**
     * Each annotation creates a subcomponent that holds only the module listed. Dependencies from
     * that module are visible to that fragment alone.
     */
    @ContributesAndroidInjector(modules = [PreSignUpPersonalInfoModule::class])
    internal abstract fun providePreSignUpPersonalInfoFragment(): PreSignUpPersonalInfoFragment

    @ContributesAndroidInjector(modules = [RegisterPhoneModule::class])
    internal abstract fun provideRegisterPhoneFragment(): RegisterPhoneFragment

    @ContributesAndroidInjector(modules = [VerifyPhoneModule::class])
    internal abstract fun provideVerifyPhoneFragment(): VerifyPhoneFragment

    @ContributesAndroidInjector(modules = [PreSignUpDGDModule::class])
    internal abstract fun provideDriverGetDriverFragment(): PreSignUpDGDFragment
}

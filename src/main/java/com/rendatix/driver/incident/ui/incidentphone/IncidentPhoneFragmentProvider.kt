/*
 * When one of the two phone fragments is injected, dagger.android builds a child graph for it from
 * IncidentPhoneModule. That module's view model provider is unscoped, so each fragment injection
 * gets its own IncidentPhoneViewModel rather than a shared one.
 */
package com.rendatix.driver.incident.ui.incidentphone

import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment
import com.rendatix.driver.incident.ui.incidentphone.resolution.IncidentPhoneResolutionFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Both fragments of the phone workflow get their view model from IncidentPhoneModule.
 */
@Module
abstract class IncidentPhoneFragmentProvider {

    @ContributesAndroidInjector(modules = [IncidentPhoneModule::class])
    internal abstract fun provideIncidentPhoneDescriptionFragment(): IncidentPhoneDescriptionFragment

    @ContributesAndroidInjector(modules = [IncidentPhoneModule::class])
    internal abstract fun provideIncidentPhoneResolutionFragment(): IncidentPhoneResolutionFragment
}

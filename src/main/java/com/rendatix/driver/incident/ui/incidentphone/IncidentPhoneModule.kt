/*
 * Three providers read the order id, report id and workflow off IncidentPhoneActivity under @Named
 * qualifiers, which keep the plain Int and String from clashing with other bindings. The fourth
 * hands them, with IncidentUseCase, to the view model's constructor.
 */
package com.rendatix.driver.incident.ui.incidentphone

import com.rendatix.driver.incident.data.IncidentUseCase
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The incident's order, report and workflow come from the hosting IncidentPhoneActivity's intent.
 */
@Module
class IncidentPhoneModule {

    @Provides
    @Named("orderId")
    fun provideOrderId(activity: IncidentPhoneActivity): Int = activity.orderSummaryInfo.orderId

    @Provides
    @Named("reportId")
    fun provideReportId(activity: IncidentPhoneActivity): String = activity.reportId

    @Provides
    @Named("workflow")
    fun provideWorkflow(activity: IncidentPhoneActivity): DriverIncidentWorkflow = activity.workflow

    /**
     * Unscoped: every request builds a new view model, reading the activity's values at that
     * moment.
     */
    @Provides
    fun provideViewModel(
        useCase: IncidentUseCase,
        @Named("orderId") orderId: Int,
        @Named("reportId") reportId: String,
        @Named("workflow") workflow: DriverIncidentWorkflow
    ): IncidentPhoneViewModel = IncidentPhoneViewModel(useCase, orderId, reportId, workflow)
}

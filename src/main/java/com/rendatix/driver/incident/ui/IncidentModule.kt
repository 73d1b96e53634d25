package com.rendatix.driver.incident.ui

import com.google.gson.Gson
import com.rendatix.driver.base.legacy.UserPrefSlim
import com.rendatix.driver.incident.data.IncidentUseCase
import com.rendatix.driver.incident.data.model.IncidentOrder
import dagger.Module
import dagger.Provides

@Module
class IncidentModule {

    /**
     * Unscoped, so each injection builds a new view model.
     */
    @Provides
    fun provideViewModel(
        useCase: IncidentUseCase,
        order: IncidentOrder
    ): IncidentViewModel = IncidentViewModel(
        useCase,
        order
    )

    /**
     * The order is parsed again from the JSON kept in user preferences each time it is provided.
     */
    @Provides
    fun provideOrder(activity: IncidentActivity): IncidentOrder = Gson().fromJson(
        UserPrefSlim.getCurrentOrderJSONString(activity), IncidentOrder::class.java
    )
}

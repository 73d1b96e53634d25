/*
 * Gives the loading base class its two steps: requestContent fetches the query data through
 * DGDUseCase, and createContent wraps that data for the view.
 */
package com.rendatix.driverapp.ui.screen.dgd

import apollo.dgd.DGDInstructionsScreenQuery

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.arch.loading.LoadingContentViewModel
import com.rendatix.driverapp.data.usecase.DGDUseCase

class DGDInstructionsViewModel(private val useCase: DGDUseCase) :
    LoadingContentViewModel<DGDInstructionsContent, DGDInstructionsScreenQuery.Data>() {

    @Throws(GraphQLException::class)
    override suspend fun requestContent(): DGDInstructionsScreenQuery.Data =
        useCase.requestReferralCodeScreenContent().await()

    /**
     * The !! requires the response to include dgdInstructionsScreen; a null there throws
     * NullPointerException.
     */
    override fun createContent(data: DGDInstructionsScreenQuery.Data): DGDInstructionsContent =
        DGDInstructionsContent(data.dgdInstructionsScreen()!!)
}

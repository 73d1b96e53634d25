/*
 * Loads the advantages and sign-up requirements of one driver category and publishes screen states
 * through a conflated broadcast channel that starts with a LoadingState. requestData first pushes
 * LoadingState, then in a coroutine awaits both requests and emits a CompletedInfoDataState, or an
 * ErrorState on a GraphQLException. onCleared closes the channel.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.data.usecase.driver.DriverCategoryUserCase
import com.rendatix.driverapp.util.DriverCategories

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking

class CategoryDescriptionViewModel(
    private val driverCategoryUserCase: DriverCategoryUserCase,
    private val category: DriverCategories
) : BaseViewModel() {

    private val stateChannel = ConflatedBroadcastChannel<CategoryDescriptionState>(LoadingState())
    /**
     * Opened once at construction; being conflated, it holds only the newest state, so a slow
     * reader skips states in between.
     */
    val stateSubscription: ReceiveChannel<CategoryDescriptionState> = stateChannel.openSubscription()

    fun requestData() {
        stateChannel.trySendBlocking(LoadingState())
        launch {
            try {
                // Both requests are started before either is awaited. An exception other than
                // GraphQLException is not caught here.
                val signUpRequisitions = driverCategoryUserCase.requestSignUpRequisitions(category)
                val advantages = driverCategoryUserCase.requestAdvantages(category)
                stateChannel.trySendBlocking(CompletedInfoDataState(advantages.await(), signUpRequisitions.await()))
            } catch (e: GraphQLException) {
                stateChannel.trySendBlocking(ErrorState(e))
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        stateChannel.close()
        super.onCleared()
    }
}

package com.rendatix.driver.base.ui.screen.arch.loading

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

/**
 * Classe para ser herdada para criação de ViewModels que o fluxo
 * LOADING -> DATA or LOADING -> ERROR.
 */
abstract class LoadingContentViewModel<T : LoadingContent, D> : BaseViewModel() {

    /**
     * Conflated and seeded with LoadingState, so subscribers get only the newest state and never
     * an empty channel.
     */
    private val stateChannel = ConflatedBroadcastChannel<LoadingContentState<T>>(LoadingState())
    private val contentChannel = ConflatedBroadcastChannel<D>()

    /**
     * The subscriptions are opened at construction, so they exist before any request posts to
     * them.
     */
    val contentStateSubscription: ReceiveChannel<LoadingContentState<T>> = stateChannel.openSubscription()
    val contentSubscription: ReceiveChannel<D> = contentChannel.openSubscription()

    fun requestContentData() {
        // post loading
        stateChannel.trySendBlocking(LoadingState())

        // Runs in the BaseViewModel scope; only GraphQLException is caught, so any other exception
        // from requestContent escapes this handler.
        launch {
            try {
                val data = requestContent()

                // post content
                contentChannel.trySendBlocking(data)

                // post show
                onRequestSuccess(data)
            } catch (e: GraphQLException) {
                // The raw content is posted before ShowState, so contentSubscription receives the
                // data ahead of the view's success state.
                e.printStackTrace()
                // post error
                onRequestError(e)
            }
        }
    }

    private fun onRequestSuccess(data: D) {
        stateChannel.trySendBlocking(ShowState(createContent(data)))
    }

    private fun onRequestError(e: GraphQLException) {
        stateChannel.trySendBlocking(ErrorState(e))
    }

    public override fun onCleared() {
        // Closing both channels ends the open subscriptions, so consumers stop iterating.
        stateChannel.close()
        contentChannel.close()
        super.onCleared()
    }

    /**
     * O valor informado pelo método é passado para o método showData de
     * LoadingContentView.
     */
    abstract fun createContent(data: D): T

    /**
     * Método para implementar a consulta do conteúdo do ViewModel.
     */
    @Throws(GraphQLException::class)
    abstract suspend fun requestContent(): D
}

/*
 * Drives a loading layout from a view model's state stream, tied to a lifecycle. On create, it
 * requests data and collects each state on the main context, switching between loading, error and
 * content modes. The retry button repeats the request. On destroy, it clears the view model and
 * cancels the scope.
 */
package com.rendatix.driver.base.ui.screen.arch.loading

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.customview.LoadingLayout
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.elke.widget.button.ElkeButton
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Classe para ser herdada para criação de fragments que fazem somente o
 * fluxo LOADING -> DATA or LOADING -> ERROR.
 */
abstract class LoadingContentView<T : LoadingContent>(
    protected val viewGroup: Provider<LoadingLayout>,
    protected val viewModel: LoadingContentViewModel<T, *>
) : LifecycleObserver, CoroutineScope {

    /**
     * A supervisor job, so a failing child coroutine does not cancel its siblings; cancelling it
     * on destroy ends the state collection.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        // Request content data
        viewModel.requestContentData()
        // consumeEach cancels the subscription when the loop ends, including when the job is
        // cancelled.
        launch {
            viewModel.contentStateSubscription.consumeEach { handleNewState(it) }
        }

        viewGroup.get().findViewById<ElkeButton>(R.id.retryButton)
            .setOnClickListener { viewModel.requestContentData() }
    }

    /**
     * Clearing the view model closes its channels, and cancelling the job stops collection, so no
     * later state updates the layout.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // cleanup
        viewModel.onCleared()
        job.cancel()
    }


    /**
     * Each of the three sealed states maps to one layout mode.
     */
    private fun handleNewState(data: LoadingContentState<T>) {
        when (data) {
            is LoadingState -> showLoading()
            is ErrorState -> showError(data.errorAssets)
            is ShowState -> showSuccess(data.content)
        }
    }

    private fun showLoading() {
        viewGroup.get().showLoading()
    }

    /**
     * Switches to error mode, then fills the title, description and image from the parsed assets.
     */
    private fun showError(errorAsset: ErrorAssets) {
        viewGroup.get().run {
            showError()
            findViewById<TextView>(R.id.errorTitleText).setText(errorAsset.title)
            findViewById<TextView>(R.id.errorDescriptionText).setText(errorAsset.description)
            findViewById<ImageView>(R.id.errorImage).setImageResource(errorAsset.bigImage)
        }
    }

    /**
     * Shows the content container before the subclass binds the data.
     */
    private fun showSuccess(content: T) {
        viewGroup.get().showContent()
        showData(content)
    }

    /**
     * Implemente este método para definir a manipulação após o carregamento da
     * informação de conteúdo.
     */
    protected abstract fun showData(content: T)
}

/*
 * The closed set of loading, error and show states a screen renders.
 */
package com.rendatix.driver.base.ui.screen.arch.loading

sealed class LoadingContentState<T : LoadingContent>

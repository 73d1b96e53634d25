/*
 * Carries loaded content; data class equality compares that content.
 */
package com.rendatix.driver.base.ui.screen.arch.loading

data class ShowState<T : LoadingContent>(val content: T) : LoadingContentState<T>()

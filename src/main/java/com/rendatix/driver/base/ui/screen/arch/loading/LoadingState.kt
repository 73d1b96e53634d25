/*
 * A stateless loading marker; any two instances of this class compare equal.
 */
package com.rendatix.driver.base.ui.screen.arch.loading

class LoadingState<T : LoadingContent> : LoadingContentState<T>() {

    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

}

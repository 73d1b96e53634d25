/*
 * Request-in-progress state; all instances compare equal because it carries no data.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

internal class LoadingState : ResendEmailState() {
    override val isLoading = true
    override fun equals(other: Any?) = other is LoadingState

    override fun hashCode() = isLoading.hashCode()
}

/*
 * Loading state of the category description screen, where every LoadingState equals every other
 * and all share one hash code.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

class LoadingState : CategoryDescriptionState() {
    override val isLoading: Boolean = true

    override fun equals(other: Any?): Boolean {
        return other is LoadingState
    }

    override fun hashCode(): Int {
        return isLoading.hashCode()
    }
}

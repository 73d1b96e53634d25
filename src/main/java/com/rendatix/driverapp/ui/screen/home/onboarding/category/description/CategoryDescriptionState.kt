/*
 * Base of the description screen states. The loading and error flags are computed at construction
 * from the runtime subclass, while the list fields stay null unless a subclass overrides them.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import com.rendatix.driver.base.ui.screen.ErrorAssets

abstract class CategoryDescriptionState {
    open val isLoading : Boolean = this is LoadingState
    open val hasError: Boolean = this is ErrorState
    open val errorAssets: ErrorAssets? = (this as? ErrorState)?.errorAssets

    open val advantages: Array<String>? = null
    open val signUpRequisitions: Array<String>? = null
}

/*
 * Base for screen states: each flag defaults to false and errorAssets to null, so subclasses
 * override only what applies.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions

import com.rendatix.driver.base.ui.screen.ErrorAssets

abstract class TermsAndConditionsState {
    open val isLoadingTerms: Boolean = false
    open val isAcceptingTerms: Boolean = false
    open val canAcceptTerms: Boolean = false
    open val hasError: Boolean = false
    open val errorAssets: ErrorAssets? = null
}

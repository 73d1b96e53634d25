/*
 * Base state for the form's lookup data: the lists are null, nothing is loading and there is no
 * error unless a subclass overrides them.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import com.rendatix.driver.base.ui.screen.ErrorAssets

abstract class BasicInfoDataState() {
    open val cities: Array<String>? = null
    open val vehicles: Array<String>? = null
    open val isLoading: Boolean = false
    open val hasError: Boolean = false
    open val errorAssets: ErrorAssets? = null
}

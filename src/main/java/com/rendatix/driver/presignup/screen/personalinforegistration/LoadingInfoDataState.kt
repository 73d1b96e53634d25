/*
 * State shown while the lookup data loads; only isLoading differs from the base.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

class LoadingInfoDataState : BasicInfoDataState() {
    override val isLoading: Boolean = true
}

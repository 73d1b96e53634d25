/*
 * Looks up per-category text lists from Android string-array resources. PRIME has its own sign-up
 * requisitions and advantages, while any other category gets no requisitions and the start
 * advantages. Neither function has a suspension point; resources are read synchronously.
 */
package com.rendatix.driverapp.data.service

import android.content.res.Resources

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driverapp.R
import com.rendatix.driverapp.util.DriverCategories

import javax.inject.Inject

@DebugOpenClass
class DriverCategoryService @Inject constructor(
    private val resources: Resources
) {

    suspend fun requestSignUpRequisitions(category: DriverCategories): Array<String> =
        when (category) {
            DriverCategories.PRIME ->
                resources.getStringArray(R.array.sign_up_requisitions_prime)
            else -> emptyArray()
        }

    /**
     * Any category that is not PRIME falls to the start list, so a new enum value shows start
     * advantages by default.
     */
    suspend fun requestAdvantages(category: DriverCategories): Array<String> =
        when (category) {
            DriverCategories.PRIME -> resources.getStringArray(R.array.advantages_prime)
            else -> resources.getStringArray(R.array.advantages_start)
        }
}

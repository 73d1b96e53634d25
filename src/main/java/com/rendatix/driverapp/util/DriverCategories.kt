/*
 * Lists the driver categories, each paired with the string resource that names it.
 */
package com.rendatix.driverapp.util

import androidx.annotation.StringRes

import com.rendatix.driverapp.R

enum class DriverCategories(@StringRes val category: Int) {

    PRIME(R.string.prime),
    START(R.string.start)

}

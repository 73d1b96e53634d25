/*
 * Pairs a dialog's button text resource with its header image.
 */
package com.rendatix.driverapp.ui.screen

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

data class DialogAssets(
    @StringRes val buttonText: Int,
    @DrawableRes val image: Int
)

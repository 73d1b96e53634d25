/*
 * Holds a dialog's button text string id and image drawable id.
 */
package com.rendatix.driver.base.ui.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DialogAssets(
    @StringRes val buttonText: Int,
    @DrawableRes val image: Int
)

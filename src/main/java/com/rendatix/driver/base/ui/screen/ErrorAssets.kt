/*
 * Maps each error case to its resource ids: a title string, a description string, a full-size
 * image, and the DialogAssets for a smaller dialog form. ErrorAssetsParser picks the constant from
 * an exception, and callers read these ids to build the screen or the dialog.
 */
package com.rendatix.driver.base.ui.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rendatix.driver.base.R

enum class ErrorAssets(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val bigImage: Int,
    val dialogAssets: DialogAssets
) {

    ERROR_401(
        R.string.error_401_title,
        R.string.error_401_description,
        R.drawable.img_error_401,
        DialogAssets(
            R.string.error_default_dialog_button,
            R.drawable.img_error_dialog_401
        )
    ),

    /**
     * Only ERROR_426 uses its own dialog button string. Every other constant shares
     * error_default_dialog_button.
     */
    ERROR_426(
        R.string.error_426_title,
        R.string.error_426_description,
        R.drawable.img_error_426,
        DialogAssets(
            R.string.error_426_button,
            R.drawable.img_error_dialog_426
        )
    ),

    ERROR_500(
        R.string.error_500_title,
        R.string.error_500_description,
        R.drawable.img_error_500,
        DialogAssets(
            R.string.error_default_dialog_button,
            R.drawable.img_error_dialog_500
        )
    ),

    ERROR_GENERIC(
        R.string.error_generic_title,
        R.string.error_generic_description,
        R.drawable.img_error_generic,
        DialogAssets(
            R.string.error_default_dialog_button,
            R.drawable.img_error_dialog_generic
        )
    ),

    ERROR_NO_INTERNET(
        R.string.error_noInternet_title,
        R.string.error_noInternet_description,
        R.drawable.img_error_no_internet,
        DialogAssets(
            R.string.error_default_dialog_button,
            R.drawable.img_error_dialog_no_internet
        )
    ),

    /**
     * ERROR_API carries exactly the same four resources as ERROR_GENERIC, so the two differ only
     * by enum name and ordinal. The parser shown never returns it.
     */
    ERROR_API(
        R.string.error_generic_title,
        R.string.error_generic_description,
        R.drawable.img_error_generic,
        DialogAssets(
            R.string.error_default_dialog_button,
            R.drawable.img_error_dialog_generic
        )
    )
}

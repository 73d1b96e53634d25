/*
 * Holds, for each error kind, title and description strings, a large image and the assets for a
 * dialog. ErrorAssetsParser picks a constant from a GraphQL failure, and showErrorDialog reads
 * title, description and dialogAssets from it.
 */
package com.rendatix.driverapp.ui.screen

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import com.rendatix.driverapp.R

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
     * This is the only constant with its own button text; all the others use the shared default
     * dialog button.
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
     * It has the same resources as ERROR_GENERIC. The parser never returns it, and
     * showFailureDialog takes only its title and button, supplying its own description text.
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

/*
 * Lists offer tiers with their colors and an optional icon. byType compares labels
 * case-insensitively and returns null when nothing matches.
 */
package com.rendatix.driver.offer.data.enum_

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.rendatix.driver.offer.R

import java.io.Serializable

enum class OfferType(val type: String,
                     @ColorRes val color: Int,
                     @ColorRes val textColor: Int,
                     @DrawableRes val drawableRes: Int) : Serializable {

  /**
   * A drawableRes of 0 is not a valid resource ID, so START carries no icon.
   */
  START("START", R.color.background_start, R.color.text_color, 0),
  PRIME("PRIME", R.color.black, R.color.white, R.drawable.ic_helmet);


  companion object {
    fun byType(type: String): OfferType? =
        OfferType.values().firstOrNull { it.type.toLowerCase() == type.toLowerCase() }
  }
}

/*
 * Wraps a product label that matches no OfferProduct constant and gives it fixed fallback colors.
 */
package com.rendatix.driver.offer.data.enum_

import android.support.annotation.ColorRes

import com.rendatix.driver.offer.R

class OfferProductUnMapped(override val type: String) : OfferProductWrapper {
  @ColorRes
  override val color: Int = R.color.offer_product_corp
  @ColorRes
  override val textColor: Int = R.color.white
}

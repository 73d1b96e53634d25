/*
 * Maps product type labels to display colors. Each constant carries a label and two color
 * resources. byType looks a constant up by its label and falls back to an OfferProductUnMapped
 * wrapper, so callers always get a non-null OfferProductWrapper.
 */
package com.rendatix.driver.offer.data.enum_

import android.support.annotation.ColorRes

import com.rendatix.driver.offer.R

enum class OfferProduct(override val type: String,
                        @ColorRes override val color: Int,
                        @ColorRes override val textColor: Int) : OfferProductWrapper {

  /**
   * Several constants share the same color pair, so only the label tells them apart on screen.
   */
  RENDATIX_JA("Rendatix Já", R.color.offer_product_corp, R.color.white),
  PRO_L4B("Pro L4B", R.color.offer_product_pro, R.color.white),
  PRESTO("Presto", R.color.offer_product_presto, R.color.text_color),
  CORP_JA("Corp Já", R.color.offer_product_corp, R.color.white),
  NEIGHBORHOOD_CAR("Carro bairro", R.color.offer_product_pro, R.color.white),
  TICKET("Voucher", R.color.offer_product_corp, R.color.white),
  WAR_ROOM("War-Room", R.color.offer_product_corp, R.color.white),
  WMS("WMS", R.color.offer_product_corp, R.color.white),
  CORP("Corp", R.color.offer_product_corp, R.color.white),
  PRO("Pro", R.color.offer_product_pro, R.color.white),
  ROOTED("Roteirizada", R.color.offer_product_pro, R.color.white),
  CORP_SMART("Corp Smart", R.color.offer_product_corp, R.color.white),
  RENDATIX_SMART("Rendatix Smart", R.color.offer_product_corp, R.color.white),
  ORWELL("Orwell", R.color.offer_product_corp, R.color.white),
  DIRECT_FROM_SHED("Direto do galpão", R.color.offer_product_pro, R.color.white);

  companion object {

    /**
     * Matching is exact and case-sensitive, unlike OfferType.byType. For example, "presto" matches
     * nothing and yields an OfferProductUnMapped with type "presto". All labels are distinct, so
     * the order of firstOrNull doesn't matter.
     */
    fun byType(type: String): OfferProductWrapper {
      val product = (OfferProduct.values().firstOrNull { it.type == type })
      return product ?: OfferProductUnMapped(
        type)
    }
  }
}

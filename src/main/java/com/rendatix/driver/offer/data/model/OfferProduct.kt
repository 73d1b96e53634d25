/*
 * Known product kinds, each with a display label and color resource ids for the background and the
 * text. byType resolves a label to one of these constants or wraps an unknown label in
 * OfferProductUnMapped, so callers get null only when the label is null or empty.
 */
package com.rendatix.driver.offer.data.model

import com.rendatix.driver.offer.R

enum class OfferProduct(
    override val type: String,
    override val color: Int,
    override val textColor: Int
) : OfferProductWrapper {
    RENDATIX_JA("Rendatix Já", R.color.offer_product_corp, R.color.white),
    PRO_L4B("Pro L4B", R.color.offer_product_pro, R.color.white),
    /**
     * Only PRESTO uses text_color for its text. Every other constant uses white, and the
     * background colors repeat between corp and pro.
     */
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
    DIRECT_FROM_DISPATCH("Direto do CE", R.color.offer_product_pro, R.color.white);
    companion object {
        /**
         * Matches on the display label, not on the constant name. For example, "Presto" gives
         * PRESTO, "Foo" gives OfferProductUnMapped("Foo"), and null or "" gives null.
         */
        fun byType(type: String?): OfferProductWrapper? {
            if (type.isNullOrEmpty()) return null
            return values().firstOrNull { it.type == type } ?: OfferProductUnMapped(type)
        }
    }
}

/*
 * Shared label-and-colors contract for mapped and unmapped products, made Serializable so they can
 * be stored in Bundles.
 */
package com.rendatix.driver.offer.data.enum_

import java.io.Serializable

interface OfferProductWrapper : Serializable {
  val type: String
  val color: Int
  val textColor: Int
}

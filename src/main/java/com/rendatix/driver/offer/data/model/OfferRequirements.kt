/*
 * Flags whether an offer needs a pinpad and a thermal bag; Serializable as a single value.
 */
package com.rendatix.driver.offer.data.model

import java.io.Serializable

data class OfferRequirements(val pinpad: Boolean, val thermalBag: Boolean) : Serializable

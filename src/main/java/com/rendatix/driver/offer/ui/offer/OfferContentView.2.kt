package com.rendatix.driver.offer.ui.offer

/**
 * Top margin of the route value label, shared within this package.
 */
const val ROUTE_VALUE_LABEL_MARGIN_TOP = 88

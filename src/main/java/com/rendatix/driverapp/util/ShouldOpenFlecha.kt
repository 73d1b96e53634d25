/*
 * False for null; else true for product code pro, isWithFlecha or ongoing status.
 */
package com.rendatix.driverapp.util

import com.rendatix.driverapp.legacy.model.Order

fun shouldOpenFlecha(order: Order?) = order?.run {
    productByProductCode == "pro" ||
            isWithFlecha ||
            status == "ongoing"
} ?: false

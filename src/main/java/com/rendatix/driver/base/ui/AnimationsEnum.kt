/*
 * Lists two transition choices, NONE and FRAGMENT_SIDE, as enum constants.
 */
package com.rendatix.driver.base.ui

enum class AnimationsEnum {
    NONE, FRAGMENT_SIDE
}

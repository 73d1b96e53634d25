package com.rendatix.driverapp.util

enum class AnimationsEnum {
    /**
     * Kinds of transition; NONE means no animation.
     */
    NONE, FRAGMENT_SIDE
}

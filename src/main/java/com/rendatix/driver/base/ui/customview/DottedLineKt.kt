/*
 * Fallback dot radius and spacing, in pixels, used by DottedLine in edit mode.
 */
@file:JvmName("DottedLineKt")

package com.rendatix.driver.base.ui.customview

internal const val DEFAULT_SIZE = 1

internal const val DEFAULT_GAP = 6

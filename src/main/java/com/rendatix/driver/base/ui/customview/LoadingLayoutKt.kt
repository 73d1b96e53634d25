/*
 * Child-count constants that LoadingLayout uses to validate its children and find its content
 * view.
 */
@file:JvmName("LoadingLayoutKt")

package com.rendatix.driver.base.ui.customview

internal const val CHILDREN_LAYOUT_LIMIT = 3

internal const val CONTENT_CHILD_POSITION = 2

internal const val BASE_CHILD_COUNT = 2

package com.rendatix.driver.base.ui.customview

/**
 * Callbacks for the drag gesture of DraggableHorizontalButton; the view calls them without a null
 * check, so one must be set before the first touch.
 */
interface DraggableButtonListener {

    fun onDragStart()

    fun onDragEnd()

    fun onDragReturn()
}

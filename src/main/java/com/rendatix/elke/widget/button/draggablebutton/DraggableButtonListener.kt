/*
 * Declares the three callbacks a draggable button reports: drag start, drag end and drag return.
 */
package com.rendatix.elke.widget.button.draggablebutton

interface DraggableButtonListener {
    fun onDragStart()
    fun onDragEnd()
    fun onDragReturn()
}

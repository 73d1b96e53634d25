/*
 * Declares an instruction label's icon and title as integer values.
 */
package com.rendatix.driver.base.ui.customview.instructionsview

interface InstructionItemLabel {
    val iconDrawable: Int
    val title: Int
}

/*
 * Supplies the string resource id and the start-icon drawable id that InstructionLabel displays.
 */
package com.rendatix.driver.base.ui.customview.instructionsview

interface InstructionsProperties {
    val label: Int
    val iconDrawable: Int
}

/*
 * Holds one instruction entry: a label, plus a description and an additional description that both
 * default to empty.
 */
package com.rendatix.driver.base.ui.customview

import com.rendatix.driver.base.ui.customview.instructionsview.InstructionItemLabel

data class InstructionItem(
    val instructionItemLabel: InstructionItemLabel, 
    val description: String = "",
    val additionalDescription: String = ""
)

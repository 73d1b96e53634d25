/*
 * Pairs an instruction label with description texts that default to empty.
 */
package com.rendatix.driver.base.ui.customview.instructionsview

data class InstructionItem(
    val instructionItemLabel: InstructionItemLabel, 
    val description: String = "",
    val additionalDescription: String = ""
)

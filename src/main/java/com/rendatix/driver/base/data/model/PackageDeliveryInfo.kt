/*
 * Lists the package details shown as instruction items, each pairing an icon drawable with a title
 * string resource through InstructionItemLabel.
 */
package com.rendatix.driver.base.data.model

import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.customview.instructionsview.InstructionItemLabel

enum class PackageDeliveryInfo(
    override val iconDrawable: Int,
    override val title: Int
) : InstructionItemLabel {
    OBSERVATIONS(R.drawable.ic_baloon, R.string.address_instruction_item_observations),
    TRACKING_KEY(R.drawable.ic_package, R.string.address_instruction_item_tracking_key),
    ADDITIONAL_RECEIVERS(R.drawable.ic_user, R.string.address_instruction_item_additional_receivers)
}

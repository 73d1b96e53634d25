/*
 * Lists address kinds, each pairing a label string resource with an icon for instruction views.
 */
package com.rendatix.driver.base.data.model

import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.customview.instructionsview.InstructionsProperties

enum class AddressClassificationType(
    override val label: Int,
    override val iconDrawable: Int
): InstructionsProperties {
    RESIDENTIAL_BUILDING(R.string.address_residential_building_type, R.drawable.ic_building),
    HOUSE(R.string.address_house_type, R.drawable.ic_home),
    COMMERCIAL(R.string.address_commercial_type, R.drawable.ic_company);

    companion object {
        /**
         * Matches the enum constant name exactly and case-sensitively: "HOUSE" gives HOUSE, while
         * "house" or unknown text gives null.
         */
        fun byType(classificationType: String): AddressClassificationType? {
            return values().firstOrNull { it.name == classificationType }
        }
    }
}

/*
 * Final state carrying both fetched string arrays. equals and hashCode compare the arrays'
 * contents rather than their identity, so two loads with the same texts are equal.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

class CompletedInfoDataState(
    override val advantages: Array<String>,
    override val signUpRequisitions: Array<String>
) : CategoryDescriptionState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as CompletedInfoDataState

        if (!advantages.contentEquals(other.advantages)) return false
        if (!signUpRequisitions.contentEquals(other.signUpRequisitions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = advantages.contentHashCode()
        // With content hashes a for advantages and b for signUpRequisitions, the result is 31 * a
        // + b; for example a = 2 and b = 5 give 67.
        result = 31 * result + signUpRequisitions.contentHashCode()
        return result
    }

}

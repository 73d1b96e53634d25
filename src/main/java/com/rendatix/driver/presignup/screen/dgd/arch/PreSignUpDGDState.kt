/*
 * Screen states expressed as four flags the UI reads. The base class sets every flag to false, and
 * each state overrides only the flags it turns on. The normal state takes its two flags from its
 * constructor, while the loading and linking states fix theirs.
 */
package com.rendatix.driver.presignup.screen.dgd.arch

sealed class PreSignUpDGDState {
    open val isLoadingDriver: Boolean = false
    open val isLinkingDrivers: Boolean = false
    open val shouldShowDriver: Boolean = false
    open val canSubmitReferralCode: Boolean = false

    /**
     * For example, NormalState(canSubmitReferralCode = true) still leaves isLoadingDriver and
     * isLinkingDrivers false.
     */
    data class NormalState(
        override val canSubmitReferralCode: Boolean = false,
        override val shouldShowDriver: Boolean = false
    ) : PreSignUpDGDState()

    /**
     * canSubmitReferralCode stays false here, and equality goes by type because the class has no
     * fields.
     */
    class LoadingDriverState : PreSignUpDGDState() {
        override val isLoadingDriver: Boolean = true
        override val shouldShowDriver: Boolean = true

        override fun equals(other: Any?): Boolean {
            return other is LoadingDriverState
        }

        override fun hashCode(): Int {
            return this::class.java.hashCode()
        }
    }

    /**
     * As with loading, submitting stays disabled while the driver stays shown.
     */
    class LinkingDriverState : PreSignUpDGDState() {
        override val isLinkingDrivers: Boolean = true
        override val shouldShowDriver: Boolean = true

        override fun equals(other: Any?): Boolean {
            return other is LinkingDriverState
        }

        override fun hashCode(): Int {
            return this::class.java.hashCode()
        }
    }
}

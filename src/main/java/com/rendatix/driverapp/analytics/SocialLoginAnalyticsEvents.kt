/*
 * Lists analytics events for social-login browser problems: no allowed browser, no Chrome, or a
 * browser that isn't allowed.
 */
package com.rendatix.driverapp.analytics

import com.rendatix.driver.base.report.analytics.AnalyticsEvent

enum class SocialLoginAnalyticsEvents(override val value: String) : AnalyticsEvent {
    USER_WITHOUT_ALLOWED_BROWSERS_ERROR("user_without_allowed_browsers_error"),
    ATTEMPT_SOCIAL_LOGIN_WITHOUT_CHROME("attempt_social_login_without_chrome"),
    NOT_ALLOWED_BROWSER_FOR_SOCIAL_LOGIN("not_allowed_browser_for_social_login")
}

/*
 * Preference key under which AnalyticsStore keeps the pre-sign-up tracking flag.
 */
@file:JvmName("AnalyticsStoreKt")

package com.rendatix.driver.base.report.analytics

const val KEY_SHOULD_TRACK_PRESIGNUP_COMPLETED =
    "should_track_presignup_completed"

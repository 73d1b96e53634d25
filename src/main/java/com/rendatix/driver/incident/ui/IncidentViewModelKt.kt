/*
 * Exception messages IncidentViewModel logs when an incident request cannot proceed.
 */
@file:JvmName("IncidentViewModelKt")

package com.rendatix.driver.incident.ui

const val REPORT_ID_IS_EMPTY_ERROR_MESSAGE: String = "ReportId is empty"
const val REPORT_MESSAGE_NOT_SENT: String = "Unable to send incident message"

/*
 * isCD compares this against the lowercased role, so it must stay lowercase.
 */
package com.rendatix.driver.incident.data.model

const val ROLE_DISTRIBUTION_CENTER = "dc"

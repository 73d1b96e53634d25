package com.rendatix.driverapp.data.apollo

/**
 * Each file has its own private constant of this name, so they never clash.
 */
private const val FORBIDDEN_ERROR_MESSAGE = "Forbidden. User without access"

package com.rendatix.driverapp.ui.screen.splash

/**
 * Play Store page for Google Play Services, with a Portuguese interface.
 */
private const val URL_GOOGLE_PLAY_SERVICES = "https://play.google.com/store/apps/details?id=com.google.android.gms&hl=pt_BR"

private const val REQUEST_GOOGLE_PLAY_SERVICES = 9000

package com.rendatix.driverapp.ui.screen.settings.orders

package com.rendatix.driverapp.di

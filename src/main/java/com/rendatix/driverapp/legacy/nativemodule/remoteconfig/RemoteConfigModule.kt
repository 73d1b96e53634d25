/*
 * Declares a React Native module reported to JavaScript as RemoteConfig, holding the
 * FireBaseRemoteConfigWrapper given at construction alongside the React context.
 */
package com.rendatix.driverapp.legacy.nativemodule.remoteconfig

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper

class RemoteConfigModule(reactApplicationContext: ReactApplicationContext, private val remoteConfigWrapper: FireBaseRemoteConfigWrapper) : ReactContextBaseJavaModule(reactApplicationContext) {

    override fun getName() = "RemoteConfig"

}

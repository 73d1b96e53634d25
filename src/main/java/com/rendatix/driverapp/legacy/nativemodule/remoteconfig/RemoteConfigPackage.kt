/*
 * Hands React Native a RemoteConfigModule built around the FireBaseRemoteConfigWrapper this
 * package was constructed with, and supplies no view managers.
 */
package com.rendatix.driverapp.legacy.nativemodule.remoteconfig

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper

class RemoteConfigPackage(private val remoteConfigWrapper: FireBaseRemoteConfigWrapper) : ReactPackage {
    /**
     * Each call builds a new module, but every module gets the same wrapper instance held by this
     * package.
     */
    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
        return listOf(RemoteConfigModule(reactApplicationContext, remoteConfigWrapper))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}

/*
 * Registers NativeNavigatorModule with React Native under the name it reports, and supplies no
 * view managers.
 */
package com.rendatix.driverapp.legacy.nativemodule.nativenavigator

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class NativeNavigatorPackage : ReactPackage {
    /**
     * Each call builds a new module bound to the given context.
     */
    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> =
            listOf(NativeNavigatorModule(reactApplicationContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
            emptyList()
}

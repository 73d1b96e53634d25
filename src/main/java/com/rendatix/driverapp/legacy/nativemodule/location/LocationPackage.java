/*
 * Registers the Location bridge module with React Native: each call to createNativeModules builds
 * one new LocationModule for the given context, and the package adds no view managers, so it
 * contributes no native UI components.
 */
package com.rendatix.driverapp.legacy.nativemodule.location;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class LocationPackage implements ReactPackage {


    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList((NativeModule) new LocationModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}

/*
 * React Native calls createNativeModules with its context and gets a new MenuModule each time;
 * createViewManagers always returns an empty list.
 */
package com.rendatix.driverapp.legacy.nativemodule.menu;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers MenuModule with React Native; it supplies no views.
 */
public class MenuPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // singletonList is immutable, so nothing can be added to it.
        return Collections.<NativeModule>singletonList(new MenuModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}

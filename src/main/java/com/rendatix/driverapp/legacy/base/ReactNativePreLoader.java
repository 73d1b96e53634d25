package com.rendatix.driverapp.legacy.base;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

import java.util.HashMap;
import java.util.Map;

public class ReactNativePreLoader {
    private static final String TAG = "ReactNativePreLoader";
    /**
     * Static and never pruned except by clear(), so cached views live until clear() is called.
     */
    private static Map<String, ReactRootView> preloadedComponents = new HashMap<>();

    /**
     * Start preloading a component with the given name
     * @param context   the context to use to preload
     * @param reactInstanceManager the {@link ReactInstanceManager} that will be used to load the component
     * @param name   the name of the component registered with {@link com.facebook.react.AppRegistry} that the component will react to
     * @param opt the optional bundle of props that will be passed to the instance of the react component
     * */
    public static void preLoad(Context context, ReactInstanceManager reactInstanceManager, String name, @Nullable Bundle opt) {
        // Only the first call per name builds a view; later calls keep the existing one and ignore
        // the new context, manager and props.
        if(getReactRootView(name) == null) {
            // The view gets a MutableContextWrapper so its base context can later be swapped for
            // the activity that shows it, instead of staying bound to the preload context.
            ReactRootView reactRootView = new ReactRootView(new MutableContextWrapper(context));
            reactRootView.startReactApplication(reactInstanceManager, name, opt);
            preloadedComponents.put(name, reactRootView);
            Log.d(TAG, name + " preloaded with mutable context.");
        } else {
            Log.d(TAG, name + " already preloaded.");
        }
    }

    public static ReactRootView getReactRootView(String name) {
        return preloadedComponents.get(name);
    }

    public static void clear() {
        preloadedComponents.clear();
    }
}

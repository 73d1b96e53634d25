/*
 * Hosts a React Native component inside a fragment and reuses a root view preloaded by
 * ReactNativePreLoader for the subclass's component name when one exists. Without a preloaded
 * view, it falls back to a root view created in onAttach. onCreateView picks the view,
 * onActivityCreated starts the React application only on the fallback path, and onDestroy unmounts
 * only the fallback view, so the preloaded view outlives the fragment.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.legacy.base.ReactNativePreLoader;

public abstract class ReactFragment extends Fragment {

  private static final String TAG = ReactFragment.class.getSimpleName();

  private ReactRootView reactRootView;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Created on every attach so that onCreateView still has a view to return when nothing is
    // preloaded for this component.
    reactRootView = new ReactRootView(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    ReactRootView reactRootView = ReactNativePreLoader.getReactRootView(getComponentName());

    if (reactRootView != null) {
      // The preloaded view's context is cast to MutableContextWrapper and its base is switched to
      // this fragment's context; a view built with any other context makes the cast throw
      // ClassCastException.
      this.reactRootView = reactRootView;

      ((MutableContextWrapper) this.reactRootView.getContext()).setBaseContext(getContext());

      // A view can have only one parent, so the reused view is detached from its previous
      // container before being returned; otherwise adding it to the new container throws.
      try {
        ViewGroup parent = (ViewGroup) this.reactRootView.getParent();
        if (parent != null) {
          parent.removeView(this.reactRootView);
        }
      } catch (Exception e) {
        Log.e(TAG, "getParent error", e);
      }

      this.reactRootView = reactRootView;
    }

    return this.reactRootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    final MainApplication app = (MainApplication) getActivity().getApplication();
    // Starts the app only for the fallback view and only if it has no instance manager yet, so a
    // view that is already running is not started twice.
    if (ReactNativePreLoader.getReactRootView(getComponentName()) == null
        && reactRootView.getReactInstanceManager() == null) {
      reactRootView.startReactApplication(app.getReactInstanceManager(), getComponentName(), null);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Reference comparison: a preloaded view is left mounted so it can be reused.
    if (reactRootView != ReactNativePreLoader.getReactRootView(getComponentName())) {
      reactRootView.unmountReactApplication();
    }
  }

  /**
   * Used both as the preloader lookup key and as the name of the React component to start.
   */
  public abstract String getComponentName();
}

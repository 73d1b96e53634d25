/*
 * Binds the surface_view layout by inflating it straight into a required parent and then finding
 * its SurfaceView inside that parent, which becomes the binding's root.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class SurfaceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SurfaceView surfaceView;

  private SurfaceViewBinding(@NonNull View rootView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here by name, because this layout is only ever inflated into a parent
    // and never on its own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches the whole
    // parent. If the parent already holds another view with the surface_view id, the first one
    // found by the search is bound.
    inflater.inflate(R.layout.surface_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SurfaceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.surface_view;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any container holding the SurfaceView can be
      // bound.
      return new SurfaceViewBinding(rootView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

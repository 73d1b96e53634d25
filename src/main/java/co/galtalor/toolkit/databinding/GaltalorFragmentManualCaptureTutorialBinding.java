/*
 * Wraps the galtalor_fragment_manual_capture_tutorial layout, a LinearLayoutCompat root that holds
 * one required image view. inflate builds the layout and passes it to bind, which finds the image
 * by id or throws a NullPointerException naming it.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds the root and the single image view, both non-null once bind returns.
 */
public final class GaltalorFragmentManualCaptureTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child that bind requires; any other view in the layout is reached through getRoot.
   */
  @NonNull
  public final AppCompatImageView galtalorManualCaptureTutorialImageView;

  private GaltalorFragmentManualCaptureTutorialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView galtalorManualCaptureTutorialImageView) {
    this.rootView = rootView;
    this.galtalorManualCaptureTutorialImageView = galtalorManualCaptureTutorialImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorFragmentManualCaptureTutorialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorFragmentManualCaptureTutorialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still returns the layout's own root; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.galtalor_fragment_manual_capture_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorFragmentManualCaptureTutorialBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.galtalorManualCaptureTutorialImageView;
      AppCompatImageView galtalorManualCaptureTutorialImageView = rootView.findViewById(id);
      if (galtalorManualCaptureTutorialImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even after the image
      // was found.
      return new GaltalorFragmentManualCaptureTutorialBinding((LinearLayoutCompat) rootView,
          galtalorManualCaptureTutorialImageView);
    }
    // Reached only by the break above, so id is the image view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the preparing_ambient_dialog layout, whose root LinearLayout is the only view it exposes;
 * no child is looked up, so bind succeeds for any LinearLayout.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

public final class PreparingAmbientDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreparingAmbientDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparingAmbientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparingAmbientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and addView attaches, so bind receives the
    // inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.preparing_ambient_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparingAmbientDialogBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and would
    // be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PreparingAmbientDialogBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the camera_tips layout, whose LinearLayoutCompat root is exposed twice, through getRoot
 * and as verticalList, beside two looked-up children: a QualityCheckView and an AppCompatTextView.
 * Both inflate overloads end in bind, which builds an instance only when both children are found.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.galtalor.sdk.presentation.document.camera.views.QualityCheckView;
import co.galtalor.toolkit.R;

public final class CameraTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QualityCheckView galtalorTestBar;

  @NonNull
  public final AppCompatTextView txtTip;

  /**
   * Same object as rootView: bind casts the root for it instead of looking up an id, so no
   * missing-id check exists for it.
   */
  @NonNull
  public final LinearLayoutCompat verticalList;

  private CameraTipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QualityCheckView galtalorTestBar, @NonNull AppCompatTextView txtTip,
      @NonNull LinearLayoutCompat verticalList) {
    this.rootView = rootView;
    this.galtalorTestBar = galtalorTestBar;
    this.txtTip = txtTip;
    this.verticalList = verticalList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit the root's layout parameters to
    // parent while bind still gets the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.galtalorTestBar;
      QualityCheckView galtalorTestBar = rootView.findViewById(id);
      if (galtalorTestBar == null) {
        break missingId;
      }

      id = R.id.txtTip;
      AppCompatTextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayoutCompat; it runs only
      // after both lookups have passed.
      LinearLayoutCompat verticalList = (LinearLayoutCompat) rootView;

      return new CameraTipsBinding((LinearLayoutCompat) rootView, galtalorTestBar, txtTip,
          verticalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

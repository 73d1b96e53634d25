/*
 * Binds the galtalor_cnh_tutorial_page2 layout to an object holding its root and six child views.
 * The single-argument inflate delegates to the three-argument one, which inflates the layout,
 * attaches it if asked, and hands the root to bind. bind checks the six ids one at a time and
 * builds the binding only if all are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.galtalor.toolkit.R;

/**
 * Holds the views of galtalor_cnh_tutorial_page2. It matches page 1 except that there is no
 * galtalorTutorialImageBackground field. Keeping that field out of the layout is therefore safe for
 * this binding.
 */
public final class GaltalorCnhTutorialPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorCnhTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorCnhTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorCnhTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorCnhTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  /**
   * Only bind calls this, after confirming each view is non-null; the fields stay fixed for the
   * life of the binding.
   */
  private GaltalorCnhTutorialPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorCnhTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorCnhTutorialImageView,
      @NonNull ConstraintLayout galtalorCnhTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorCnhTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline) {
    this.rootView = rootView;
    this.galtalorCnhTutorialDescriptionText = galtalorCnhTutorialDescriptionText;
    this.galtalorCnhTutorialImageView = galtalorCnhTutorialImageView;
    this.galtalorCnhTutorialInstructionsLayout = galtalorCnhTutorialInstructionsLayout;
    this.galtalorCnhTutorialTitleText = galtalorCnhTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorCnhTutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so whichever container
    // later adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorCnhTutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs;
    // the attach, if asked for, is done separately with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.galtalor_cnh_tutorial_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorCnhTutorialPage2Binding bind(@NonNull View rootView) {
    int id;
    // Every break follows an assignment to id, which lets the compiler accept the read of id after
    // the block even though it is declared without a value.
    missingId: {
      id = R.id.galtalorCnhTutorialDescriptionText;
      AppCompatTextView galtalorCnhTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorCnhTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorCnhTutorialImageView;
      AppCompatImageView galtalorCnhTutorialImageView = rootView.findViewById(id);
      if (galtalorCnhTutorialImageView == null) {
        break missingId;
      }

      id = R.id.galtalorCnhTutorialInstructionsLayout;
      ConstraintLayout galtalorCnhTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorCnhTutorialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.galtalorCnhTutorialTitleText;
      AppCompatTextView galtalorCnhTutorialTitleText = rootView.findViewById(id);
      if (galtalorCnhTutorialTitleText == null) {
        break missingId;
      }

      id = R.id.galtalorTutorialBackgroundView;
      View galtalorTutorialBackgroundView = rootView.findViewById(id);
      if (galtalorTutorialBackgroundView == null) {
        break missingId;
      }

      id = R.id.galtalorTutorialGuideline;
      View galtalorTutorialGuideline = rootView.findViewById(id);
      if (galtalorTutorialGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all six children are found.
      return new GaltalorCnhTutorialPage2Binding((ConstraintLayout) rootView,
          galtalorCnhTutorialDescriptionText, galtalorCnhTutorialImageView,
          galtalorCnhTutorialInstructionsLayout, galtalorCnhTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // The label and this String share the name missingId without clashing, because Java keeps
    // statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

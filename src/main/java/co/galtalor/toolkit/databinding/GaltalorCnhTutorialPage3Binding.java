/*
 * Wraps an inflated galtalor_cnh_tutorial_page3 tree so that its root and six children can be used
 * through fields instead of repeated lookups. Callers either inflate the layout here or pass an
 * existing root to bind, and both paths end in the same checks. bind walks the ids in declaration
 * order and throws at the first one that findViewById cannot resolve. A binding is therefore only
 * returned with all its fields set.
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
 * Holds the views of galtalor_cnh_tutorial_page3. It has the same six required child views as page
 * 2, looked up by the same shared ids.
 */
public final class GaltalorCnhTutorialPage3Binding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers can use it as the page's container
   * without casting.
   */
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

  private GaltalorCnhTutorialPage3Binding(@NonNull ConstraintLayout rootView,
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
  public static GaltalorCnhTutorialPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, which leaves the result for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorCnhTutorialPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams built by parent while
    // keeping the returned view as the layout root; a true attachToParent requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.galtalor_cnh_tutorial_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorCnhTutorialPage3Binding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so a view with the right id anywhere in
    // the tree passes each check. The order of the checks decides which id is reported when
    // several are missing: if both the image view and the title text are absent, only the image
    // view's id appears in the message.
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

      // This cast assumes the root element of galtalor_cnh_tutorial_page3 is a ConstraintLayout.
      return new GaltalorCnhTutorialPage3Binding((ConstraintLayout) rootView,
          galtalorCnhTutorialDescriptionText, galtalorCnhTutorialImageView,
          galtalorCnhTutorialInstructionsLayout, galtalorCnhTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // getResourceName converts the int id to its package:type/entry name, so the exception message
    // reads as the id declared in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

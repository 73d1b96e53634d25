/*
 * Wraps the galtalor_liveness_tutorial_page1 layout: a ConstraintLayout root holding an
 * instructions ConstraintLayout, title and description texts, an image, a background view and a
 * guideline. inflate builds the layout and calls bind, which finds the six children by id in a
 * fixed order. If any is missing, bind throws a NullPointerException naming the first one, so no
 * binding is built with a null field. Unlike the fallback binding, the instructions layout here is
 * looked up as its own child and is not the root.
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
 * Six lookups must all succeed before an instance exists, so each public field is non-null.
 */
public final class GaltalorLivenessTutorialPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorLivenessTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorLivenessTutorialImageView;

  /**
   * Looked up by its own id, so it is a separate view from rootView, unlike the instructions
   * layout in the manual capture fallback binding.
   */
  @NonNull
  public final ConstraintLayout galtalorLivenessTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorLivenessTutorialTitleText;

  /**
   * Typed as a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View galtalorTutorialBackgroundView;

  /**
   * Also a plain View; findViewById returns it with no narrower type, so callers that need a
   * specific class must cast it.
   */
  @NonNull
  public final View galtalorTutorialGuideline;

  /**
   * Private, with parameters in the same order as the lookups in bind.
   */
  private GaltalorLivenessTutorialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorLivenessTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorLivenessTutorialImageView,
      @NonNull ConstraintLayout galtalorLivenessTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorLivenessTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline) {
    this.rootView = rootView;
    this.galtalorLivenessTutorialDescriptionText = galtalorLivenessTutorialDescriptionText;
    this.galtalorLivenessTutorialImageView = galtalorLivenessTutorialImageView;
    this.galtalorLivenessTutorialInstructionsLayout = galtalorLivenessTutorialInstructionsLayout;
    this.galtalorLivenessTutorialTitleText = galtalorLivenessTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorLivenessTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorLivenessTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns this page's root, which bind needs; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtalor_liveness_tutorial_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorLivenessTutorialPage1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Order: description, image, instructions layout, title, background, guideline; the first view
    // found missing decides the error message.
    missingId: {
      id = R.id.galtalorLivenessTutorialDescriptionText;
      AppCompatTextView galtalorLivenessTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorLivenessTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessTutorialImageView;
      AppCompatImageView galtalorLivenessTutorialImageView = rootView.findViewById(id);
      if (galtalorLivenessTutorialImageView == null) {
        break missingId;
      }

      // findViewById searches the root's descendants, so the instructions layout is found as a
      // child and not taken from the root.
      id = R.id.galtalorLivenessTutorialInstructionsLayout;
      ConstraintLayout galtalorLivenessTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorLivenessTutorialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.galtalorLivenessTutorialTitleText;
      AppCompatTextView galtalorLivenessTutorialTitleText = rootView.findViewById(id);
      if (galtalorLivenessTutorialTitleText == null) {
        break missingId;
      }

      id = R.id.galtalorTutorialBackgroundView;
      View galtalorTutorialBackgroundView = rootView.findViewById(id);
      if (galtalorTutorialBackgroundView == null) {
        break missingId;
      }

      // The guideline is checked last, so its absence is reported only when the five views before
      // it were found.
      id = R.id.galtalorTutorialGuideline;
      View galtalorTutorialGuideline = rootView.findViewById(id);
      if (galtalorTutorialGuideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all six lookups
      // succeed.
      return new GaltalorLivenessTutorialPage1Binding((ConstraintLayout) rootView,
          galtalorLivenessTutorialDescriptionText, galtalorLivenessTutorialImageView,
          galtalorLivenessTutorialInstructionsLayout, galtalorLivenessTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // If only the background view is missing, id is R.id.galtalorTutorialBackgroundView here, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

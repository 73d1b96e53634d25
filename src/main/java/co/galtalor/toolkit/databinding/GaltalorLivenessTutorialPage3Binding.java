/*
 * Wraps the views of the galtalor_liveness_tutorial_page3 layout in final typed fields. Both
 * inflate overloads create the root view and pass it to bind. bind checks each required child by
 * ID, casts the root to ConstraintLayout and builds the instance through the private constructor.
 * A missing child makes bind throw a NullPointerException that names it, so a returned binding
 * never holds a null field.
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

public final class GaltalorLivenessTutorialPage3Binding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout. A root of another type fails the
   * cast with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorLivenessTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorLivenessTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorLivenessTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorLivenessTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  /**
   * Only bind calls this constructor, and it does so only after every view has been found.
   */
  private GaltalorLivenessTutorialPage3Binding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorLivenessTutorialPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorLivenessTutorialPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; the false argument keeps the inflater
    // from attaching the root. The addView step below does the attaching when requested, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.galtalor_liveness_tutorial_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorLivenessTutorialPage3Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets a failed lookup jump straight to the error code while id still names
    // the view that was not found.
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

      id = R.id.galtalorLivenessTutorialInstructionsLayout;
      ConstraintLayout galtalorLivenessTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorLivenessTutorialInstructionsLayout == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If the first three views are present but the title text
      // is not, id stays R.id.galtalorLivenessTutorialTitleText and the two later views are never
      // looked up.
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

      id = R.id.galtalorTutorialGuideline;
      View galtalorTutorialGuideline = rootView.findViewById(id);
      if (galtalorTutorialGuideline == null) {
        break missingId;
      }

      // This return runs only when all six views were found.
      return new GaltalorLivenessTutorialPage3Binding((ConstraintLayout) rootView,
          galtalorLivenessTutorialDescriptionText, galtalorLivenessTutorialImageView,
          galtalorLivenessTutorialInstructionsLayout, galtalorLivenessTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // The message uses the full resource name in package:id/entry form, for example one ending in
    // ":id/galtalorTutorialBackgroundView" when the background view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

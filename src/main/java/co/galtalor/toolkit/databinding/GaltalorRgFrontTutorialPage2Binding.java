/*
 * Wraps the views of the galtalor_rg_front_tutorial_page2 layout in final typed fields. Both
 * inflate overloads create the root view and pass it to bind. bind checks six child IDs in a fixed
 * order, casts the root to ConstraintLayout and builds the instance through the private
 * constructor. A missing child makes bind throw a NullPointerException that names it, so a
 * returned binding always has every field set.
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

public final class GaltalorRgFrontTutorialPage2Binding implements ViewBinding {
  /**
   * This is the view given to bind. bind casts it to ConstraintLayout, and a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galtalorRgFrontTutorialDescriptionText;

  @NonNull
  public final AppCompatImageView galtalorRgFrontTutorialImageView;

  @NonNull
  public final ConstraintLayout galtalorRgFrontTutorialInstructionsLayout;

  @NonNull
  public final AppCompatTextView galtalorRgFrontTutorialTitleText;

  @NonNull
  public final View galtalorTutorialBackgroundView;

  @NonNull
  public final View galtalorTutorialGuideline;

  /**
   * The constructor is private, so bind is its only caller and all six views have been found
   * before it runs.
   */
  private GaltalorRgFrontTutorialPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galtalorRgFrontTutorialDescriptionText,
      @NonNull AppCompatImageView galtalorRgFrontTutorialImageView,
      @NonNull ConstraintLayout galtalorRgFrontTutorialInstructionsLayout,
      @NonNull AppCompatTextView galtalorRgFrontTutorialTitleText,
      @NonNull View galtalorTutorialBackgroundView, @NonNull View galtalorTutorialGuideline) {
    this.rootView = rootView;
    this.galtalorRgFrontTutorialDescriptionText = galtalorRgFrontTutorialDescriptionText;
    this.galtalorRgFrontTutorialImageView = galtalorRgFrontTutorialImageView;
    this.galtalorRgFrontTutorialInstructionsLayout = galtalorRgFrontTutorialInstructionsLayout;
    this.galtalorRgFrontTutorialTitleText = galtalorRgFrontTutorialTitleText;
    this.galtalorTutorialBackgroundView = galtalorTutorialBackgroundView;
    this.galtalorTutorialGuideline = galtalorTutorialGuideline;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated detached, without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the false argument keeps the inflater from
    // attaching the root. Attaching happens below when attachToParent is true, which needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.galtalor_rg_front_tutorial_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorRgFrontTutorialPage2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id holding the ID that was searched for.
    // The code after the block runs only on such a break.
    missingId: {
      id = R.id.galtalorRgFrontTutorialDescriptionText;
      AppCompatTextView galtalorRgFrontTutorialDescriptionText = rootView.findViewById(id);
      if (galtalorRgFrontTutorialDescriptionText == null) {
        break missingId;
      }

      id = R.id.galtalorRgFrontTutorialImageView;
      AppCompatImageView galtalorRgFrontTutorialImageView = rootView.findViewById(id);
      if (galtalorRgFrontTutorialImageView == null) {
        break missingId;
      }

      id = R.id.galtalorRgFrontTutorialInstructionsLayout;
      ConstraintLayout galtalorRgFrontTutorialInstructionsLayout = rootView.findViewById(id);
      if (galtalorRgFrontTutorialInstructionsLayout == null) {
        break missingId;
      }

      // The first failure ends the search. If the title text and the background view are both
      // missing, id stays R.id.galtalorRgFrontTutorialTitleText and the background view is never
      // checked.
      id = R.id.galtalorRgFrontTutorialTitleText;
      AppCompatTextView galtalorRgFrontTutorialTitleText = rootView.findViewById(id);
      if (galtalorRgFrontTutorialTitleText == null) {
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

      // This return runs only after all six lookups have succeeded.
      return new GaltalorRgFrontTutorialPage2Binding((ConstraintLayout) rootView,
          galtalorRgFrontTutorialDescriptionText, galtalorRgFrontTutorialImageView,
          galtalorRgFrontTutorialInstructionsLayout, galtalorRgFrontTutorialTitleText,
          galtalorTutorialBackgroundView, galtalorTutorialGuideline);
    }
    // getResourceName returns the package:type/entry form, so the example above gives a message
    // ending in ":id/galtalorRgFrontTutorialTitleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
